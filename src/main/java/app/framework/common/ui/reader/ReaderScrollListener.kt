/*
 * Feeds list scroll positions into ReaderFragment. It asks the fragment to refresh its visible
 * state only at the list's edges, on a forced request, or when scrolling stops.
 */
package app.framework.common.ui.reader

import android.widget.AbsListView

class ReaderScrollListener(val fragment: ReaderFragment) : AbsListView.OnScrollListener  {

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (totalItemCount > 0) {
            // Stored 1-based. With firstVisibleItem 0 and 5 rows visible of 20, first is 1 and end
            // is 5, so the top-edge test fires.
            fragment.firstVisiblePosition = firstVisibleItem + 1
            val first = fragment.firstVisiblePosition
            fragment.lastVisiblePosition = firstVisibleItem + visibleItemCount
            val end = fragment.lastVisiblePosition
            fragment.totalItemCount = totalItemCount

            // The force flag is cleared before updating, so one request triggers one refresh.
            if (fragment.forceVisibleUpdate || first == 1 || end == totalItemCount) {
                fragment.forceVisibleUpdate = false
                fragment.updateVisibleState(fragment.currentVisibleState())
            }
        }
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        when (scrollState) {
            AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> fragment.updateVisibleState(fragment.currentVisibleState())
            AbsListView.OnScrollListener.SCROLL_STATE_FLING -> Unit
            AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL -> Unit
        }
    }

}
