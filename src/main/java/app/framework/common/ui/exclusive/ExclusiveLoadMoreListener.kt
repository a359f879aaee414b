/*
 * Links list scrolling to paging: when the base scroll listener asks for more data, it calls the
 * fragment's loadMoreBooks.
 */
package app.framework.common.ui.exclusive

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class ExclusiveLoadMoreListener(
    private val fragment: ExclusiveFragment,
    layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {
    override fun fetchMoreData() {
        fragment.loadMoreBooks()
    }
}
