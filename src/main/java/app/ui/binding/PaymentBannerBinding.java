/*
 * Binds a banner layout made of a ConstraintLayout root and a single ShapeableImageView with id
 * payment_act_operation_banner, exposed as bannerImage. bind throws NullPointerException naming
 * that id when the image is missing, and ClassCastException when the root is not a
 * ConstraintLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

public final class PaymentBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bannerImage;

  public PaymentBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBannerBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the id reported on failure can only be payment_act_operation_banner.
    missingId: {
      id = R.id.payment_act_operation_banner;
      ShapeableImageView paymentActOperationBanner =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentActOperationBanner == null) {
        break missingId;
      }

      return new PaymentBannerBinding((ConstraintLayout) rootView, paymentActOperationBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
