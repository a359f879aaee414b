/*
 * Gives each grid cell left and right offsets, so every column takes the same share of the row's
 * horizontal space. The gaps and the outer edges are 19dp each, and every cell also gets a 12dp
 * bottom gap. When hasHeader is set, the item at position 0 gets no offset, and the columns are
 * counted after it.
 */
package app.framework.common.ui.library

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtil

class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {
    @JvmField var hasHeader = false
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val itemPosition = parent.getChildAdapterPosition(view)
            if (itemPosition == 0 && hasHeader) return
            // The column index within its row, with the header skipped so it doesn't shift the
            // columns.
            val column = (if (hasHeader) itemPosition - 1 else itemPosition) % spanCount
            val space = DensityUtil.dp2px(19.0f)
            val edgeSpace = DensityUtil.dp2px(19.0f)
            // total horizontal spacing of one row, shared equally among the columns
            val edge = (spanCount - 1) * space + 2 * edgeSpace
            val edgeI = spanCount.toFloat()
            // Example with 3 columns, where space and edgeSpace are both s: edge is 4s, so each
            // cell gets 4s/3. The columns' left/right offsets are s and s/3, 2s/3 and 2s/3, then
            // s/3 and s. That gives outer edges of s and a gap of s between neighbouring cells.
            outRect.left = ((space - edge / edgeI) * column.toFloat() + edgeSpace).toInt()
            outRect.right = ((column + 1) * edge / edgeI - column.toFloat() * space - edgeSpace).toInt()
            outRect.bottom = DensityUtil.dp2px(12.0f).toInt()
        }
    }
}
