/*
 * Binds a VIP SKU card with a FrameLayout root and exposes its badge, original price, price and
 * title text views. bind checks seven ids, including an inner cl_1 ConstraintLayout, a price_view
 * LinearLayout and a tv_join text view that it does not keep. It throws naming the first one
 * missing. The FrameLayout cast happens only after every lookup succeeds.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class VipSkuItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView itemProductBadge;

  @NonNull
  public final TextView vipSkuOriginPrice;

  @NonNull
  public final TextView vipSkuPrice;

  @NonNull
  public final TextView vipSkuTitle;

  /**
   * Parameters are stored in the order given; vipSkuOriginPrice and vipSkuPrice share a type, so
   * swapping them at a call site compiles but swaps which view each field points to.
   */
  public VipSkuItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemProductBadge,
      @NonNull TextView vipSkuOriginPrice, @NonNull TextView vipSkuPrice,
      @NonNull TextView vipSkuTitle) {
    this.rootView = rootView;
    this.itemProductBadge = itemProductBadge;
    this.vipSkuOriginPrice = vipSkuOriginPrice;
    this.vipSkuPrice = vipSkuPrice;
    this.vipSkuTitle = vipSkuTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipSkuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_1 is looked up first, so a layout missing both it and the price views reports cl_1.
      id = R.id.cl_1;
      ConstraintLayout cl1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_1);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.item_product_badge;
      TextView itemProductBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_product_badge);
      if (itemProductBadge == null) {
        break missingId;
      }

      // priceView is cast to LinearLayout; a different container type at this id ends bind with
      // ClassCastException rather than the missing-view message.
      id = R.id.price_view;
      LinearLayout priceView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.price_view);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_join);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.vip_sku_origin_price;
      TextView vipSkuOriginPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.vip_sku_origin_price);
      if (vipSkuOriginPrice == null) {
        break missingId;
      }

      id = R.id.vip_sku_price;
      TextView vipSkuPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.vip_sku_price);
      if (vipSkuPrice == null) {
        break missingId;
      }

      id = R.id.vip_sku_title;
      TextView vipSkuTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.vip_sku_title);
      if (vipSkuTitle == null) {
        break missingId;
      }

      return new VipSkuItemBinding((FrameLayout) rootView, itemProductBadge, vipSkuOriginPrice,
          vipSkuPrice, vipSkuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
