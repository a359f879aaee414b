/*
 * Routes a pull-to-refresh gesture to one of two fragments, chosen by the type code given at
 * construction. Type 0 reruns the activity search with an empty query. Any other value reloads the
 * chapter subscription list from its first page.
 */
package app.framework.common.ui.activitycenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.BaseFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeViewModel;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int type;
    public final BaseFragment target;

    public SwipeRefreshListener(BaseFragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (this.type) {
            case 0: {
                // The type must match the concrete fragment class of target, or the cast throws
                // ClassCastException on the first refresh.
                ActivityCenterFragment fragment = (ActivityCenterFragment) this.target;
                fragment.getViewModel().searchActivity("");
                return;
            }
            default: {
                ChapterSubscribeFragment fragment = (ChapterSubscribeFragment) this.target;
                ChapterSubscribeViewModel viewModel = fragment.getViewModel();
                // The view model's pending subscriptions are disposed before page 0 is requested.
                viewModel.getDisposables().clear();
                viewModel.loadPage(0);
                return;
            }
        }
    }
}
