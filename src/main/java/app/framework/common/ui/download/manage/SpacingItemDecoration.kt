/*
 * Gives every RecyclerView item 20 dp of space below and to its right, with the dp value converted
 * to whole pixels by DensityUtil.
 */
package app.framework.common.ui.download.manage

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import util.DensityUtil

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = DensityUtil.dp(20f).toInt()
        // Reusing the bottom value keeps both offsets equal.
        outRect.right = outRect.bottom
    }
}
