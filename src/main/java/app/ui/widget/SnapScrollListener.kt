/*
 * Calls the snap helper's settle listener when the list goes idle after moving, but only if a
 * listener is set and a snap position was found.
 */
package app.ui.widget

import androidx.recyclerview.widget.RecyclerView

internal class SnapScrollListener(private val snapHelper: GravitySnapHelper) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE && snapHelper.settleListener != null
                && snapHelper.snappedPosition != RecyclerView.NO_POSITION && snapHelper.isScrolling) {

            snapHelper.settleListener!!.onSettled()
        }

        // Updated after the check so the idle event still sees the earlier movement.
        snapHelper.isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
    }
}
