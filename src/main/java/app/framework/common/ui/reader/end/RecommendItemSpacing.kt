/*
 * Sets the spacing of the recommendation carousel items: every item gets a top offset and a right
 * offset of 12 through toPx, and adapter position 0 also gets a left offset of 20.
 */
package app.framework.common.ui.reader.end

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import util.toPx

class RecommendItemSpacing : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State) {

        // The base implementation zeroes outRect, so bottom and any side not set below stay 0.
        super.getItemOffsets(outRect, view, parent, state)

        // A view without an adapter position gets -1 here and falls into the else branch.
        val position = parent.getChildAdapterPosition(view)

        with(outRect) {
            top = 12.toPx()

            // the first item also gets a left inset
            if (position == 0) {
                left = 20.toPx()
                right = 12.toPx()
            } else {
                right = 12.toPx()
            }
        }

    }

}
