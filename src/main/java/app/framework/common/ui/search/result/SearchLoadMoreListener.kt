/*
 * Fetches the next search page when the list scrolls near its end. It marks loading, shows the
 * load-more footer and requests the viewModel's current keyword and page with its stored cursors.
 * The result, or an Error resource on failure, goes to SearchResultConsumer in mode 1, and the
 * subscription joins the viewModel's disposables.
 */
package app.framework.common.ui.search.result

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import group.deny.app.util.LocaleHelper
import app.resource.Resource
import resource.ResourceStatus

class SearchLoadMoreListener(
  private val fragment: SearchResultFragment,
  layoutManager: RecyclerView.LayoutManager
) :
  LoadMoreRecyclerViewScrollListener(layoutManager) {
  override fun fetchMoreData() {
    setIsLoadMore(true)
    fragment.controller.showLoadMore()
    val viewModel = fragment.viewModel
    viewModel.repository.searchBook(
      viewModel.currentKeyword,
      viewModel.page,
      null,
      LocaleHelper.getLanguageIds(),
      true,
      viewModel.firstCursor?.second,
      viewModel.secondCursor?.first,
      viewModel.thirdCursor?.first
    )
      .map { Resource(ResourceStatus.SuccessStatus, it) }
      .onErrorReturn { Resource(ResourceStatus.Error()) }
      .doOnSuccess(SearchResultConsumer(viewModel, 1))
      .subscribe()
      .also { viewModel.disposables.add(it) }
  }
}
