package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a linear list, in pixels: [Builder.startPadding] before the first item and
 * [Builder.endPadding] after the last one along the list's direction, [Builder.topPadding] and
 * [Builder.bottomPadding] on every item across it, and [Builder.itemSpace] between neighbours.
 */
class SpacingItemDecoration(private val spacing: Builder) : RecyclerView.ItemDecoration() {

    /** [space] between neighbouring items, and [edge] before the first and after the last. */
    constructor(space: Int, edge: Int) : this(Builder().apply {
        itemSpace = space
        startPadding = edge
        endPadding = edge
    })

    class Builder {
        var startPadding = 0
        var endPadding = 0
        var topPadding = 0
        var bottomPadding = 0
        var itemSpace = 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        val before = if (position == 0) spacing.startPadding else spacing.itemSpace
        val after = if (last) spacing.endPadding else 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.set(before, spacing.topPadding, after, spacing.bottomPadding)
        } else {
            outRect.set(spacing.topPadding, before, spacing.bottomPadding, after)
        }
    }
}
