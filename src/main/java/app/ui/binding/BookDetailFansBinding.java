/*
 * Binds a fans block layout and exposes a count text and three circular avatar views as fields,
 * along with the root. The bind method checks seven ids in turn below the given root. The fans
 * container, the encouragement title and the relative layout must be present but are not stored.
 * The first id whose lookup yields null is turned into its resource name and reported in a
 * NullPointerException. A layout missing several views therefore reports only the earliest one in
 * this order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.FansCircleImageView;
import androidx.viewbinding.ViewBindings;

import com.idealfic.app.R;

public final class BookDetailFansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView sendNum;

  @NonNull
  public final FansCircleImageView userHead1;

  @NonNull
  public final FansCircleImageView userHead2;

  @NonNull
  public final FansCircleImageView userHead3;

  /**
   * The three avatar parameters share one type, so their order decides which head each field
   * refers to. bind passes user_head1, user_head2 and user_head3 in that order.
   */
  public BookDetailFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView sendNum, @NonNull FansCircleImageView userHead1,
      @NonNull FansCircleImageView userHead2, @NonNull FansCircleImageView userHead3) {
    this.rootView = rootView;
    this.sendNum = sendNum;
    this.userHead1 = userHead1;
    this.userHead2 = userHead2;
    this.userHead3 = userHead3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailFansBinding bind(@NonNull View rootView) {
    // Example: if user_head2 is missing, id equals that resource when the block is exited. The
    // message then names user_head2, and user_head3 is never checked.
    int id;
    missingId: {
      id = R.id.book_detail_fans_iv;
      ConstraintLayout bookDetailFansIv = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailFansIv == null) {
        break missingId;
      }

      id = R.id.book_encouragement_author_title;
      TextView bookEncouragementAuthorTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookEncouragementAuthorTitle == null) {
        break missingId;
      }

      id = R.id.rl_fans;
      RelativeLayout rlFans = ViewBindings.findChildViewById(rootView, id);
      if (rlFans == null) {
        break missingId;
      }

      id = R.id.send_num;
      AppCompatTextView sendNum = ViewBindings.findChildViewById(rootView, id);
      if (sendNum == null) {
        break missingId;
      }

      id = R.id.user_head1;
      FansCircleImageView userHead1 = ViewBindings.findChildViewById(rootView, id);
      if (userHead1 == null) {
        break missingId;
      }

      id = R.id.user_head2;
      FansCircleImageView userHead2 = ViewBindings.findChildViewById(rootView, id);
      if (userHead2 == null) {
        break missingId;
      }

      id = R.id.user_head3;
      FansCircleImageView userHead3 = ViewBindings.findChildViewById(rootView, id);
      if (userHead3 == null) {
        break missingId;
      }

      return new BookDetailFansBinding((ConstraintLayout) rootView, sendNum, userHead1, userHead2,
          userHead3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
