/*
 * One swipe-to-refresh listener serves two fragments. For type 0, the fragment is treated as a
 * ChannelRecommendFragment: its paging is reset and its content reloaded. For any other type, it
 * is treated as a PremiumListFragment: the premium view model's disposables are cleared and the
 * list reloaded. A fragment that does not match its type throws ClassCastException on the cast.
 */
package app.framework.common.ui.home.channel;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.ui.payment.premium.PremiumListFragment;
import app.framework.common.ui.payment.premium.PremiumViewModel;

import app.ui.binding.RecyclerScreenBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int type;
    public final Fragment fragment;

    public ChannelRefreshListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // 0: channel recommendations, otherwise the premium list
        switch (this.type) {
            case 0: {
                ChannelRecommendFragment channelFragment = (ChannelRecommendFragment) this.fragment;
                Intrinsics.checkNotNullParameter(channelFragment, "this$0");
                ViewBinding binding = channelFragment.binding;
                // The binding must still exist because the spinner is switched on explicitly.
                // Load-more is re-enabled before the controller and view model refresh, so paging
                // can resume after the reload.
                Intrinsics.checkNotNull(binding);
                ((RecyclerScreenBinding) binding).refreshLayout.setRefreshing(true);
                channelFragment.getLoadMoreListener().setHasMoreData(true);
                channelFragment.getController().refreshData();
                channelFragment.getViewModel().refresh();
                return;
            }
            default: {
                PremiumListFragment premiumFragment = (PremiumListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
                PremiumViewModel viewModel = premiumFragment.getViewModel();
                // Clearing the disposables before reload drops any subscriptions still held there
                // before the new load starts.
                viewModel.getDisposables().clear();
                viewModel.reload();
                return;
            }
        }
    }
}
