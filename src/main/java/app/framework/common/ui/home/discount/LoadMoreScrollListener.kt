/*
 * Loads the next page of discount books when the base scroll listener calls fetchMoreData. It
 * shows the loading footer first and hands the result to the fragment's view model.
 */
package app.framework.common.ui.home.discount

import androidx.recyclerview.widget.RecyclerView
import androidx.room.ResourceMappers
import app.framework.common.ads.UiEventConsumer
import app.framework.common.ui.activitycenter.FunctionDispatcher
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleOnErrorReturn

class LoadMoreScrollListener(
    val fragment: DiscountFragment,
    layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {

    override fun fetchMoreData() {
        setIsLoadMore(true)
        fragment.controller.showLoadMore()
        val viewModel = fragment.viewModel
        val source = viewModel.repository
            .fetchRankingCount(viewModel.categoryId, viewModel.page)
            .map(ResourceMappers.n)
        // onErrorReturn turns a failed request into a value, so doOnSuccess also runs for
        // failures. The subscription is kept in the view model's disposables, not the fragment's.
        val d = SingleDoOnSuccess(SingleOnErrorReturn(source, androidx.room.d_2.o, null), UiEventConsumer(viewModel, 28))
            .subscribe()
        viewModel.disposables.add(d)
    }
}
