package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.dp

/**
 * Spacing for a horizontal list, in dp: [Builder.leftPadding] before the first item,
 * [Builder.rightPadding] after the last, [Builder.horizontalSpacing] between neighbours,
 * [Builder.topPadding] and [Builder.bottomPadding] on every item. [Builder.verticalSpacing] is
 * added below each item when the list wraps into rows (a grid layout).
 */
class HorizontalSpaceItemDecoration(private val spacing: Builder) : RecyclerView.ItemDecoration() {

    class Builder {
        var leftPadding = 0
        var rightPadding = 0
        var topPadding = 0
        var bottomPadding = 0
        var horizontalSpacing = 0
        var verticalSpacing = 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        val left = if (position == 0) spacing.leftPadding else spacing.horizontalSpacing
        val right = if (last) spacing.rightPadding else 0
        val below = if (parent.layoutManager is GridLayoutManager) spacing.verticalSpacing else 0
        outRect.set(left.dp, spacing.topPadding.dp, right.dp, (spacing.bottomPadding + below).dp)
    }
}
