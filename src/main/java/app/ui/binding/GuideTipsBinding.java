/*
 * Binds a guide tip layout rooted in a ConstraintLayout. It exposes a centre circle view, a finger
 * image, a tip text and the container that holds that text. bind looks up five ids in order and
 * keeps four; center_circle_holder only has to exist. The first missing id ends the lookups and is
 * reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

public final class GuideTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under center_circle satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View centerCircle;

  @NonNull
  public final AppCompatImageView finger;

  @NonNull
  public final AppCompatTextView textTips;

  @NonNull
  public final LinearLayoutCompat textTipsContainer;

  public GuideTipsBinding(@NonNull ConstraintLayout rootView, @NonNull View centerCircle,
      @NonNull AppCompatImageView finger, @NonNull AppCompatTextView textTips,
      @NonNull LinearLayoutCompat textTipsContainer) {
    this.rootView = rootView;
    this.centerCircle = centerCircle;
    this.finger = finger;
    this.textTips = textTips;
    this.textTipsContainer = textTipsContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException for the first id, in the order below, that ViewBindings.findChildViewById
   * cannot find. The ConstraintLayout cast of the root comes last.
   */
  @NonNull
  public static GuideTipsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id set.
    int id;
    // For example, if center_circle is found but center_circle_holder is not, id is
    // R.id.center_circle_holder at the break, and the exception names that id.
    missingId: {
      id = R.id.center_circle;
      View centerCircle = ViewBindings.findChildViewById(rootView, id);
      if (centerCircle == null) {
        break missingId;
      }

      // Required for bind to succeed, although the view found here is not stored in any field.
      id = R.id.center_circle_holder;
      View centerCircleHolder = ViewBindings.findChildViewById(rootView, id);
      if (centerCircleHolder == null) {
        break missingId;
      }

      id = R.id.finger;
      AppCompatImageView finger = ViewBindings.findChildViewById(rootView, id);
      if (finger == null) {
        break missingId;
      }

      id = R.id.text_tips;
      AppCompatTextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.text_tips_container;
      LinearLayoutCompat textTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textTipsContainer == null) {
        break missingId;
      }

      // Runs only once all five checks pass.
      return new GuideTipsBinding((ConstraintLayout) rootView, centerCircle, finger, textTips,
          textTipsContainer);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
