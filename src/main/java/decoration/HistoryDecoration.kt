package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around a list's items, in dp: left, right, top and bottom around the whole list,
 * verticalSpace between rows and horizontalSpace between the columns of a grid.
 */
class HistoryDecoration(private val builder: Builder) : RecyclerView.ItemDecoration() {

    class Builder {
        var left = 0
        var right = 0
        var top = 0
        var bottom = 0
        var horizontalSpace = 0
        var verticalSpace = 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val density = view.resources.displayMetrics.density
        val count = state.itemCount
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val row = position / spanCount
        val lastRow = (count - 1) / spanCount
        // Each column takes an equal share of the side margins and of the gaps between columns.
        val left = builder.left * density
        val right = builder.right * density
        val gap = builder.horizontalSpace * density
        val total = left + right + gap * (spanCount - 1)
        val share = total / spanCount
        val start = left + column * (gap - share)
        outRect.left = start.toInt()
        outRect.right = (share - start).toInt()
        outRect.top = ((if (row == 0) builder.top else 0) * density).toInt()
        outRect.bottom = ((if (row == lastRow) builder.bottom else builder.verticalSpace) * density).toInt()
    }
}
