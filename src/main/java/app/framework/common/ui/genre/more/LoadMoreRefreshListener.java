/*
 * Runs one screen's pull-to-refresh step, chosen by an int given at construction, on the fragment
 * passed with it. onRefresh casts the fragment to the screen type that value names, so the pair
 * must agree or the cast throws ClassCastException. Most branches tell the load-more scroll
 * listener that more data may exist and then reload from the start; the notification branch skips
 * reloading while the screen is in edit mode.
 */
package app.framework.common.ui.genre.more;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.BaseFragment;
import app.framework.common.ui.home.discount.DiscountFragment;
import app.framework.common.ui.home.discount.DiscountViewModel;
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.message.NotificationFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;
import app.framework.common.ui.subscribe.record.SubscribeRecordViewModel;

import app.ui.binding.MessageListBinding;

import androidx.viewbinding.ViewBinding;

// Pull-to-refresh handler shared by several list screens; fragmentType selects the screen.
public final class LoadMoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Must be an instance of the fragment class that fragmentType selects, since onRefresh casts
     * it without checking.
     */
    public final BaseFragment target;
    /**
     * Values 0 to 3 select a named branch; any other value takes the default branch.
     */
    public final int fragmentType;

    public LoadMoreRefreshListener(BaseFragment target, int fragmentType) {
        this.fragmentType = fragmentType;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Case labels use the constants declared at the end of the class; being compile-time
        // constants, they may appear there.
        switch (fragmentType) {
            case TAG:
                TagBookListFragment tagFragment = (TagBookListFragment) target;
                TagBookListFragment.Companion companion = TagBookListFragment.Companion;

                LoadMoreRecyclerViewScrollListener loadMoreListener = tagFragment.scrollListener;
                // Re-enabling load-more before the refresh lets scrolling fetch further pages once
                // the first page returns.
                loadMoreListener.setHasMoreData(true);
                tagFragment.getViewModel().refresh();
                return;
            case DISCOUNT:
                DiscountFragment discountFragment = (DiscountFragment) target;
                DiscountFragment.Companion companion1 = DiscountFragment.Companion;

                discountFragment.getLoadMoreListener().setHasMoreData(true);
                // Clears the controller's load-more state before page is reset to 0 and the first
                // page is reloaded.
                discountFragment.getController().resetLoadMoreState();
                DiscountViewModel discountViewModel = discountFragment.getViewModel();
                discountViewModel.page = 0;
                discountViewModel.loadData();
                return;
            case GENRE_MORE:
                GenreMoreFragment genreMoreFragment = (GenreMoreFragment) target;
                GenreMoreFragment.Companion companion2 = GenreMoreFragment.Companion;

                genreMoreFragment.getLoadMoreListener().setHasMoreData(true);
                genreMoreFragment.getViewModel().refresh();
                return;

            default:
                // Reached for every value other than 0 to 3, so target must be a
                // SubscribeRecordFragment for those.
                SubscribeRecordFragment recordFragment = (SubscribeRecordFragment) target;
                int zero = SubscribeRecordFragment.ZERO;
                SubscribeRecordViewModel viewModel = recordFragment.getViewModel();
                // Pending subscriptions are cleared before loading page 0, so a pending request
                // does not race the new load.
                viewModel.disposables.clear();
                viewModel.loadPage(0);
                return;

            case NOTIFICATION:
                NotificationFragment notificationFragment = (NotificationFragment) target;
                NotificationFragment.Companion companion3 = NotificationFragment.companion;

                // In edit mode the spinner is stopped and no reload happens, so the list being
                // edited stays as it is.
                if (notificationFragment.editMode) {
                    ViewBinding messageListBinding = notificationFragment.binding;
                    ((MessageListBinding) messageListBinding).messageListRefresh.setRefreshing(false);
                } else {
                    notificationFragment.getViewModel().refresh();
                }
                return;
        }
    }

    /**
     * Selects the GenreMoreFragment branch; DISCOUNT, TAG and NOTIFICATION follow as 1, 2 and 3.
     */
    private static final int GENRE_MORE = 0;
    private static final int NOTIFICATION = 3;
    private static final int DISCOUNT = 1;
    private static final int TAG = 2;
}
