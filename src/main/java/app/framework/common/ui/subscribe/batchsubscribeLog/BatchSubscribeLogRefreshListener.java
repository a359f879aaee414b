/*
 * Pull-to-refresh callback that restarts the fragment's view-model loading from page 0.
 */
package app.framework.common.ui.subscribe.batchsubscribeLog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class BatchSubscribeLogRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BatchSubscribeLogFragment fragment;

    public BatchSubscribeLogRefreshListener(BatchSubscribeLogFragment batchSubscribeLogFragment) {
        this.fragment = batchSubscribeLogFragment;
    }

    @Override
    public final void onRefresh() {
        BatchSubscribeLogFragment fragment = this.fragment;
        BatchSubscribeLogFragment.Companion companion = BatchSubscribeLogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Drop pending requests and reload from the first page.
        BatchSubscribeLogViewModel viewModel = fragment.getViewModel();
        // Clearing runs before loadPage(0), so the fresh first-page request is not itself caught
        // by the clear.
        viewModel.disposables.clear();
        viewModel.loadPage(0);
    }
}
