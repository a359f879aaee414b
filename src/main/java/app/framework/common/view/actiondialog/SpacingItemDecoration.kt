/*
 * Gives every RecyclerView item 8 dp of empty space on its left and right, so neighbouring items
 * end up 16 dp apart.
 */
package app.framework.common.view.actiondialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtil

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call resets outRect to zero, so top and bottom stay 0.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = DensityUtil.dp2px(8)
        outRect.left = DensityUtil.dp2px(8)
    }
}
