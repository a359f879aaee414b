/*
 * A single swipe-to-refresh listener serves three fragments; type picks the cast and the refresh
 * steps. Type 0 resets paging on the home page and reloads it. Type 1 reloads the home "more"
 * page. Any other value drops the payment log's held subscriptions and reloads orders. The
 * fragment passed in must match its type, or the cast throws ClassCastException.
 */
package app.framework.common.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.BaseFragment;
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import app.framework.common.ui.home.more.HomeMoreFragment;
import app.framework.common.ui.payment.log.PaymentLogFragment;
import app.framework.common.ui.payment.log.PaymentLogViewModel;

import app.ui.binding.HomePageBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int type;
    public final BaseFragment fragment;

    public HomeRefreshListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // 0: home page, 1: home "more" page, otherwise the payment log
        switch (this.type) {
            case 0: {
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                ViewBinding binding = homeFragment.binding;
                // The binding must still exist, since the spinner is turned on explicitly. A
                // refresh after the binding has been cleared fails this check.
                Intrinsics.checkNotNull(binding);
                ((HomePageBinding) binding).homePageRefresh.setRefreshing(true);
                LoadMoreRecyclerViewScrollListener loadMoreListener = homeFragment.loadMoreListener;
                if (loadMoreListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                    throw null;
                }
                // Load-more is re-enabled before the reload so later scrolling can page again.
                // Both the listener and the controller are late-initialised, so touching them
                // before the fragment assigns them throws UninitializedPropertyAccessException.
                loadMoreListener.setHasMoreData(true);
                HomeController homeController = homeFragment.homeController;
                if (homeController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("homeController");
                    throw null;
                }
                homeController.refreshData();
                HomeViewModel viewModel = homeFragment.getMViewModel();
                // The view model's refresh runs before requestData(true), and both run after the
                // controller's refreshData.
                viewModel.refresh();
                viewModel.requestData(true);
                return;
            }
            case 1: {
                HomeMoreFragment homeMoreFragment = (HomeMoreFragment) this.fragment;
                Intrinsics.checkNotNullParameter(homeMoreFragment, "this$0");
                homeMoreFragment.getMViewModel().loadData();
                return;
            }
            default: {
                PaymentLogFragment paymentLogFragment = (PaymentLogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(paymentLogFragment, "this$0");
                PaymentLogViewModel viewModel = paymentLogFragment.getViewModel();
                // The view model's disposables are cleared before loadOrders(0), so subscriptions
                // still held there are dropped before the new load starts.
                viewModel.disposables.clear();
                viewModel.loadOrders(0);
                return;
            }
        }
    }
}
