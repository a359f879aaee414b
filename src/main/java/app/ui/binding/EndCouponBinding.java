/*
 * Holds typed references to the cover image, book name, button and gem text views inside a
 * CardView root. bind looks up the four children in a fixed order and stops at the first one that
 * is absent; otherwise it builds the binding with all four. Callers then read the public final
 * fields instead of searching the view tree again.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class EndCouponBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView endCouponBookCover;

  @NonNull
  public final AppCompatTextView endCouponBookName;

  @NonNull
  public final AppCompatTextView endCouponButton;

  @NonNull
  public final AppCompatTextView endCouponGems;

  public EndCouponBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView endCouponBookCover,
      @NonNull AppCompatTextView endCouponBookName, @NonNull AppCompatTextView endCouponButton,
      @NonNull AppCompatTextView endCouponGems) {
    this.rootView = rootView;
    this.endCouponBookCover = endCouponBookCover;
    this.endCouponBookName = endCouponBookName;
    this.endCouponButton = endCouponButton;
    this.endCouponGems = endCouponGems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EndCouponBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null and control breaks out of
    // the labelled block, id still holds the missing id; for example, if the book name is absent,
    // id equals R.id.end_coupon_book_name and the message names that resource.
    int id;
    missingId: {
      id = R.id.end_coupon_book_cover;
      ShapeableImageView endCouponBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
          R.id.end_coupon_book_cover);
      if (endCouponBookCover == null) {
        break missingId;
      }

      id = R.id.end_coupon_book_name;
      AppCompatTextView endCouponBookName = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
          R.id.end_coupon_book_name);
      if (endCouponBookName == null) {
        break missingId;
      }

      id = R.id.end_coupon_button;
      AppCompatTextView endCouponButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.end_coupon_button);
      if (endCouponButton == null) {
        break missingId;
      }

      id = R.id.end_coupon_gems;
      AppCompatTextView endCouponGems = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.end_coupon_gems);
      if (endCouponGems == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root that is not a CardView can cause ClassCastException.
      return new EndCouponBinding((CardView) rootView, endCouponBookCover, endCouponBookName,
          endCouponButton, endCouponGems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
