/*
 * Binds a product-list screen whose root is a FrameLayout. bind() checks five ids in order and
 * throws a NullPointerException naming the first one that is missing. When all are found, it keeps
 * the purchase loading container, the RecyclerView and the status layout. The loading view and the
 * purchase text are checked but not stored, so callers reach them only through the kept container
 * or the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.LoadingView;
import app.framework.common.widgets.StatusLayout;

import com.idealfic.app.R;

public final class ProductListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flLoadingPurchase;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final StatusLayout productPageState;

  /**
   * Stores the references as given; bind is what makes sure each exists.
   */
  public ProductListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flLoadingPurchase, @NonNull RecyclerView productList,
      @NonNull StatusLayout productPageState) {
    this.rootView = rootView;
    this.flLoadingPurchase = flLoadingPurchase;
    this.productList = productList;
    this.productPageState = productPageState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view that is missing.
    missingId: {
      id = R.id.fl_loading_purchase;
      ConstraintLayout flLoadingPurchase = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingPurchase == null) {
        break missingId;
      }

      // Required but not kept; a layout without this LoadingView fails binding.
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      StatusLayout productPageState = ViewBindings.findChildViewById(rootView, id);
      if (productPageState == null) {
        break missingId;
      }

      // Also checked only; there is no field for the purchase text.
      id = R.id.tv_purchase;
      AppCompatTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; another root type throws a ClassCastException here, after
      // every lookup has passed.
      return new ProductListBinding((FrameLayout) rootView, flLoadingPurchase, productList,
          productPageState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
