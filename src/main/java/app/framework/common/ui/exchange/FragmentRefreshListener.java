/*
 * Handles pull-to-refresh for two screens, chosen by kind. Kind 0 treats target as an
 * ExchangeFragment and hands the refresh to its view model. Any other kind treats target as an
 * ExclusiveFragment, shows its spinner, resets paging, refreshes the list data and reloads the
 * books.
 */
package app.framework.common.ui.exchange;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.BaseFragment;
import app.framework.common.ui.exclusive.ExclusiveFragment;
import app.framework.common.ui.exclusive.ExclusiveViewModel;
import app.framework.common.ui.home.HomeController;
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;

import app.ui.binding.HomePageBinding;

public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final int kind;
    public final BaseFragment target;

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 0: {
                // The cast needs kind and target to agree; an ExclusiveFragment passed with kind 0
                // fails here with a ClassCastException.
                ExchangeFragment exchangeFragment = (ExchangeFragment) target;
                exchangeFragment.getExchangeViewModel().refresh();
                break;
            }
            default: {
                ExclusiveFragment exclusiveFragment = (ExclusiveFragment) target;
                ((HomePageBinding) exclusiveFragment.binding).homePageRefresh.setRefreshing(true);
                LoadMoreRecyclerViewScrollListener loadMoreListener = exclusiveFragment.loadMoreListener;
                // Paging may have been stopped by an earlier empty page, so it is reopened before
                // the reload starts from page one.
                loadMoreListener.setHasMoreData(true);
                HomeController exclusiveController = exclusiveFragment.exclusiveController;
                exclusiveController.refreshData();
                ExclusiveViewModel viewModel = exclusiveFragment.getExclusiveViewModel();
                // loadBooks(true) forces a fresh pull of the first page.
                viewModel.loadBooks(true);
                break;
            }
        }
    }

    public FragmentRefreshListener(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
