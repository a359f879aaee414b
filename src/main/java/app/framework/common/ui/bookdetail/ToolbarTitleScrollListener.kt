/*
 * Clears the toolbar title while the first list item is at the top and shows the book name once it
 * scrolls away, or shows nothing before bookInfo loads.
 */
package app.framework.common.ui.bookdetail

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ToolbarTitleScrollListener(val fragment: BookDetailFragment, val layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val last = fragment.mBinding.toolbar
        val firstPos = layoutManager.findFirstVisibleItemPosition()
        last.setTitle(if (firstPos == 0) "" else (fragment.bookInfo?.bookName ?: ""))
    }
}
