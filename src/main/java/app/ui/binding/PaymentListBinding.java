/*
 * Binds a payment list screen whose root is a CoordinatorLayout. The bind method looks up an app
 * bar, a RecyclerView, a StatusLayout, a swipe-refresh layout and a toolbar by id, in that order.
 * The first absent view ends bind with an exception naming its id. When all are found, the last
 * four views are stored in final fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;

public final class PaymentListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final StatusLayout paymentPageState;

  @NonNull
  public final ScrollChildSwipeRefreshLayout paymentRefresh;

  @NonNull
  public final Toolbar toolbar;

  public PaymentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView paymentList, @NonNull StatusLayout paymentPageState,
      @NonNull ScrollChildSwipeRefreshLayout paymentRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.paymentList = paymentList;
    this.paymentPageState = paymentPageState;
    this.paymentRefresh = paymentRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PaymentListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The app bar must exist for bind to succeed, but it is not passed to the constructor and
      // has no field. If it is absent, id stays R.id.appbar and the throw below reports it.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.payment_list;
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.payment_page_state;
      StatusLayout paymentPageState = ViewBindings.findChildViewById(rootView, id);
      if (paymentPageState == null) {
        break missingId;
      }

      id = R.id.payment_refresh;
      ScrollChildSwipeRefreshLayout paymentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (paymentRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast runs only after all five lookups succeed. A root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new PaymentListBinding((CoordinatorLayout) rootView, paymentList, paymentPageState,
          paymentRefresh, toolbar);
    }
    // Reached only through a break, with id set to the first lookup that returned null. For
    // example, a missing toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
