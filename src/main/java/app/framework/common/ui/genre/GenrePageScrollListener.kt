/*
 * Acts only when the genre grid stops scrolling. It first finishes a jump that
 * GenreFragment.scrollToPosition left pending; otherwise it syncs the tab strip to the grid. After
 * a tab-triggered scroll, it just re-enables syncing for next time.
 */
package app.framework.common.ui.genre

import androidx.recyclerview.widget.RecyclerView

class GenrePageScrollListener(
    private val fragment: GenreFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        fragment.apply {
            if (needsScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                needsScroll = false
                scrollToPosition(genreBinding.genreList, pendingPosition)
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && syncTopWithScroll) {
                val firstPos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
                val lastPos =
                    recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
                if (controller.topMap2.keys.contains(firstPos)) {
                    // When the last row is visible, the last tab is chosen even if the top row
                    // belongs to an earlier group, since a short final group may never reach the
                    // top.
                    val group = if (lastPos == controller.adapter.itemCount - 1) {
                        topController.adapter.itemCount - 1
                    } else {
                        controller.topMap2.get(firstPos) ?: 0
                    }
                    genreBinding.topList.smoothScrollToPosition(group)
                    topController.setSelect(group)
                }
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                syncTopWithScroll = true
            }

        }
    }
}
