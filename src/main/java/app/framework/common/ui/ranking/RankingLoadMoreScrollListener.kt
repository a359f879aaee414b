package app.framework.common.ui.ranking

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class RankingLoadMoreScrollListener(
    private val fragment: RankingFragment,
    layoutManager: RecyclerView.LayoutManager
) :
    LoadMoreRecyclerViewScrollListener(layoutManager) {
    override fun fetchMoreData() {
        // No page is requested while the list is empty, nor while a first page is on its way (its
        // load clears books until the answer), as that answer would be placed as a later page.
        if (fragment.mController.adapter.itemCount == 0 || fragment.mViewModel.books.isEmpty()) {
            return
        }
        // With page still at its starting value of 1, this asks for page 2.
        fragment.loadRankings(fragment.mViewModel.page + 1)
    }

}
