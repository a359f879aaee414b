/*
 * Loads the next page of tag search results when the base scroll listener asks for more. It first
 * sets the load-more state and shows the controller's load-more row, then runs the same search as
 * the view model.
 */
package app.framework.common.ui.home.tag

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ads.SwitchConsumer
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class TagBookScrollListener(val fragment: TagBookListFragment, layoutManager: RecyclerView.LayoutManager) : LoadMoreRecyclerViewScrollListener(layoutManager) {

    override fun fetchMoreData() {
        fragment.scrollListener.setIsLoadMore(true)
        fragment.controller.showLoadMore()
        val viewModel = fragment.viewModel
        // This uses the view model's current page and filter ids, so the next page follows the
        // selected status and sort filters.
        val single = viewModel.repository.searchByTags(viewModel.page, true, words = viewModel.tag, order = viewModel.secondFilter?.first?.toString(), status = viewModel.firstFilter?.first, categoryId = viewModel.source)
            .map(androidx.room.d_2.p)
        // SingleOnErrorReturn turns a failure into a value from androidx.room.b_2.k, so
        // SwitchConsumer runs on success and on failure alike; subscribe() takes no callbacks.
        val disposable = io.reactivex.internal.operators.single.SingleDoOnSuccess(
            io.reactivex.internal.operators.single.SingleOnErrorReturn(single, androidx.room.b_2.k, null),
            SwitchConsumer(viewModel, 21)
        ).subscribe()
        // Kept in the view model's CompositeDisposable so the request is disposed in onCleared.
        viewModel.disposables.add(disposable)
    }
}
