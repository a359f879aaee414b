/*
 * Binds a reader panel laid out in a ConstraintLayout. It holds an image with close, detail and
 * report views, and two rows that each combine an icon, a label and a SwitchCompat: one row for
 * auto-unlock, one for showing paragraph comments. bind walks twelve child ids in a fixed order
 * and builds the binding only when every one resolves. The first absent id ends the walk and is
 * reported by resource name in a NullPointerException. The two container views of those rows must
 * exist but are not kept as fields.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class ReaderPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the SwitchCompat at reader_auto_unlock. It is not the RelativeLayout at
   * reader_auto_unlock_group, which bind only checks for presence.
   */
  @NonNull
  public final SwitchCompat autoUnlockSwitch;

  @NonNull
  public final ImageView autoUnlockIcon;

  @NonNull
  public final TextView autoUnlockText;

  @NonNull
  public final AppCompatImageView moreClose;

  @NonNull
  public final AppCompatTextView moreDetail;

  @NonNull
  public final AppCompatTextView moreReport;

  @NonNull
  public final ShapeableImageView moreView;

  @NonNull
  public final ImageView paragraphCommentsIcon;

  @NonNull
  public final TextView paragraphCommentsText;

  /**
   * This is the SwitchCompat at reader_show_paragraph_comments_switch, a different id from the
   * FrameLayout at reader_show_paragraph_comments that bind requires but does not store.
   */
  @NonNull
  public final SwitchCompat paragraphCommentsSwitch;

  public ReaderPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat autoUnlockSwitch, @NonNull ImageView autoUnlockIcon,
      @NonNull TextView autoUnlockText, @NonNull AppCompatImageView moreClose,
      @NonNull AppCompatTextView moreDetail, @NonNull AppCompatTextView moreReport,
      @NonNull ShapeableImageView moreView, @NonNull ImageView paragraphCommentsIcon,
      @NonNull TextView paragraphCommentsText,
      @NonNull SwitchCompat paragraphCommentsSwitch) {
    this.rootView = rootView;
    this.autoUnlockSwitch = autoUnlockSwitch;
    this.autoUnlockIcon = autoUnlockIcon;
    this.autoUnlockText = autoUnlockText;
    this.moreClose = moreClose;
    this.moreDetail = moreDetail;
    this.moreReport = moreReport;
    this.moreView = moreView;
    this.paragraphCommentsIcon = paragraphCommentsIcon;
    this.paragraphCommentsText = paragraphCommentsText;
    this.paragraphCommentsSwitch = paragraphCommentsSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderPanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error message. When several ids are missing, the one
    // checked first, starting from reader_auto_unlock, is the one named.
    missingId: {
      id = R.id.reader_auto_unlock;
      SwitchCompat autoUnlockSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (autoUnlockSwitch == null) {
        break missingId;
      }

      // The group must exist for bind to succeed, even though no field holds it.
      id = R.id.reader_auto_unlock_group;
      RelativeLayout autoUnlockGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoUnlockGroup == null) {
        break missingId;
      }

      id = R.id.reader_auto_unlock_icon;
      ImageView autoUnlockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (autoUnlockIcon == null) {
        break missingId;
      }

      id = R.id.reader_auto_unlock_text;
      TextView autoUnlockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoUnlockText == null) {
        break missingId;
      }

      id = R.id.reader_more_close;
      AppCompatImageView moreClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreClose == null) {
        break missingId;
      }

      id = R.id.reader_more_detail;
      AppCompatTextView moreDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreDetail == null) {
        break missingId;
      }

      id = R.id.reader_more_report;
      AppCompatTextView moreReport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreReport == null) {
        break missingId;
      }

      id = R.id.reader_more_view;
      ShapeableImageView moreView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.reader_paragraph_comments_icon;
      ImageView paragraphCommentsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paragraphCommentsIcon == null) {
        break missingId;
      }

      id = R.id.reader_paragraph_comments_text;
      TextView paragraphCommentsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paragraphCommentsText == null) {
        break missingId;
      }

      // Like the group above, this FrameLayout is required: a layout without it cannot be bound.
      id = R.id.reader_show_paragraph_comments;
      FrameLayout showParagraphComments = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (showParagraphComments == null) {
        break missingId;
      }

      id = R.id.reader_show_paragraph_comments_switch;
      SwitchCompat paragraphCommentsSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (paragraphCommentsSwitch == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order, minus the two container views. Several
      // arguments share a type, so swapping, say, the two SwitchCompat or two TextView arguments
      // would still compile but would cross the fields.
      return new ReaderPanelBinding((ConstraintLayout) rootView, autoUnlockSwitch, autoUnlockIcon,
          autoUnlockText, moreClose, moreDetail, moreReport, moreView, paragraphCommentsIcon,
          paragraphCommentsText, paragraphCommentsSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
