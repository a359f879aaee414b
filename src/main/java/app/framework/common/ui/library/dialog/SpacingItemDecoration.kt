/*
 * Gives every RecyclerView item 8 dp of space on its left and right, leaving the top and bottom
 * offsets as the base class sets them.
 */
package app.framework.common.ui.library.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtil

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = DensityUtil.dpToPx(8)
        outRect.left = DensityUtil.dpToPx(8)
    }
}
