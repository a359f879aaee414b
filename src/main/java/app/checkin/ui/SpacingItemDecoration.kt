/*
 * Adds 13 dp of horizontal space on both sides of every item, so adjacent items sit 26 dp apart.
 */
package app.checkin.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dp

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(13.dp, 0, 13.dp, 0)
    }
}
