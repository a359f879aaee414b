/*
 * Adds 20 dp side insets and 12 dp below every row, plus 20 dp above the first row only, so
 * consecutive rows sit 12 dp apart.
 */
package app.framework.common.ui.activitycenter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dp as dip

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val space = 20.dip
        val dp12 = 12.dip
        // A view with no adapter position (NO_POSITION, -1) also gets no top inset.
        if (position == 0) {
            outRect.top = space
        }
        outRect.bottom = dp12
        outRect.left = space
        outRect.right = space
    }
}
