/*
 * Watches a RecyclerView's scrolling and calls onLoadMore with the next page number when the last
 * visible item nears the end of the list. Both scroll callbacks first decide whether a pending
 * load has finished, then let scrollState compare the last visible position with the item count.
 * The public loading flag blocks repeat requests until the item count changes or scrolling stops,
 * and resetState rewinds the page and the flag for a new list.
 */
package app.framework.common.ui.home.model_helpers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.OnScrollListener() {

    private var visibleThreshold = 5
    private var currentPage = 0
    private var previousTotalItemCount = 0
    var loading = true
    private val startingPageIndex = 0

    init {
        // A staggered grid scales the threshold by its span count, so 5 with 2 spans becomes 10,
        // while the other layouts keep 5.
        visibleThreshold = when (this.layoutManager) {
            is StaggeredGridLayoutManager -> visibleThreshold * (layoutManager as StaggeredGridLayoutManager).spanCount
            is GridLayoutManager -> visibleThreshold * 1
            else -> visibleThreshold * 1
        }
    }

    /**
     * Returns 0 when the layout manager is none of the handled types.
     */
    private fun getLastVisibleItem(): Int {
        var lastVisibleItemPosition = 0
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions =
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(
                        null
                    )
                lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
            }
            is GridLayoutManager -> lastVisibleItemPosition =
                (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            is LinearLayoutManager -> lastVisibleItemPosition =
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        return lastVisibleItemPosition
    }

    private fun scrollState() {
        val lastVisibleItemPosition = getLastVisibleItem()
        val totalItemCount = layoutManager.itemCount

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            loading = true
            // Pre-increment makes the first request page 1, since counting starts at 0.
            onLoadMore(++currentPage)
        }
    }

    abstract fun onLoadMore(page: Int)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // An idle stop treats any pending load as done and records the item count before checking
        // the threshold again.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (loading) {
                loading = false
                previousTotalItemCount = layoutManager.itemCount
            }
            scrollState()
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        // A changed item count means the requested items arrived, so new requests are allowed
        // again.
        if (this.loading && totalItemCount != previousTotalItemCount) {
            loading = false
        }
        scrollState()
    }

    fun resetState() {
        currentPage = this.startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    /**
     * Picks the largest of the per-span last positions, or 0 for an empty array.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }
}
