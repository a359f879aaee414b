/*
 * When the scroll listener asks for more, requests the next page and shows the loading footer. In
 * edit mode it turns load-more off instead.
 */
package app.framework.common.ui.message

import androidx.recyclerview.widget.RecyclerView
import androidx.room.z_2
import app.framework.common.ads.SwitchedCallback
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class NotificationLoadMoreListener(
    private val fragment: NotificationFragment,
    layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {
    override fun fetchMoreData() {
        if (!fragment.editMode) {
            fragment.loadMoreListener.setIsLoadMore(true)
            fragment.controller.showLoadMore()
            val viewModel = fragment.viewModel
            // The offset is the number of rows already held, so 20 loaded rows fetch from 20. The
            // disposable joins the view model's set, so refresh and onCleared cancel it.
            val disposable = viewModel.repository
                .fetchDownloadList(viewModel.pageSize, fragment.controller.getTotalItemCount())
                .doOnSuccess(SwitchedCallback(viewModel, 24))
                .doOnError(z_2(viewModel, 25))
                .subscribe({}, {})
            viewModel.disposables.add(disposable)
        } else {
            fragment.loadMoreListener.setIsLoadMore(false)
        }
    }
}
