/*
 * Binds three image actions (send gift, share and vote) inside a ConstraintLayout root. bind looks
 * up four ids in order, including a gift text view that it requires but does not keep. It throws a
 * NullPointerException naming the first missing id, and otherwise returns an instance whose root
 * and three image fields are all non-null.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class EndBookActionsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sendGift;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatImageView vote;

  public EndBookActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sendGift, @NonNull AppCompatImageView share,
      @NonNull AppCompatImageView vote) {
    this.rootView = rootView;
    this.sendGift = sendGift;
    this.share = share;
    this.vote = vote;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EndBookActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.end_book_gift_tv;
      // end_book_gift_tv is checked first, so when it and any image are both absent the message
      // names it; the text view itself is not stored in the binding.
      AppCompatTextView endBookGiftTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (endBookGiftTv == null) {
        break missingId;
      }

      id = R.id.end_book_send_gift;
      AppCompatImageView sendGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.end_book_share;
      AppCompatImageView share = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.end_book_vote;
      AppCompatImageView vote = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The root cast demands a ConstraintLayout, so other root types throw ClassCastException,
      // but only after all four lookups have succeeded.
      return new EndBookActionsBinding((ConstraintLayout) rootView, sendGift, share, vote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
