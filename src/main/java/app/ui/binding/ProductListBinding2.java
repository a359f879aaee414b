/*
 * Binds a product list screen under a CoordinatorLayout root, exposing an Epoxy list, a
 * StatusLayout for page state and a toolbar. bind looks each one up by id and also requires a
 * topPanel AppBarLayout that it does not keep. It throws with the resource name of the first id it
 * fails to find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

public final class ProductListBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView productList;

  @NonNull
  public final StatusLayout productPageState;

  @NonNull
  public final Toolbar toolbar;

  public ProductListBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView productList, @NonNull StatusLayout productPageState,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.productList = productList;
    this.productPageState = productPageState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding2 bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the throw after the block names the view that
    // failed rather than the last one that succeeded.
    missingId: {
      id = R.id.product_list;
      EpoxyRecyclerView productList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.product_list);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      StatusLayout productPageState = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.product_page_state);
      if (productPageState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel is checked last; a layout lacking only this view still fails, with a message
      // naming topPanel.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      // The cast of the root to CoordinatorLayout waits until here, after every child check.
      return new ProductListBinding2((CoordinatorLayout) rootView, productList, productPageState,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
