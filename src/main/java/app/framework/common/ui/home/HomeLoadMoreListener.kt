/*
 * Supplies the page fetch for LoadMoreRecyclerViewScrollListener. It marks the fragment as
 * loading, shows the load-more row, and requests 10 ranking books starting at the count the
 * controller already shows. The result, or a wrapped error, is pushed into the view model's
 * itemsSubject.
 */
package app.framework.common.ui.home

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.resource.Resource

class HomeLoadMoreListener(val fragment: HomeFragment, manager: RecyclerView.LayoutManager) :
    LoadMoreRecyclerViewScrollListener(manager) {

    override fun fetchMoreData() {
        fragment.loadMoreListener.setIsLoadMore(true)
        fragment.homeController.showLoadMore()
        val viewModel = fragment.mViewModel
        val disposable = viewModel.repository.fetchRankingPage(
            fragment.homeController.getMoreBooksSize(), limit = 10
        )
            .map { Resource.success(it.list) }
            .onErrorReturn { Resource.error(it) }
            .doOnSuccess { viewModel.itemsSubject.onNext(it) }
            .subscribe()
        // Tracked in the view model's composite so refresh or onCleared can cancel it.
        viewModel.disposables.add(disposable)
    }
}
