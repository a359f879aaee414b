/*
 * Spaces exchange SKU cells in the three-column grid: 15 dp above each cell, 13 dp on the outer
 * edge of the side columns, and 6 dp on both sides of the middle column. Other models, and views
 * without an adapter position, keep only the base offsets.
 */
package app.framework.common.ui.exchange

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.exchange.epoxy_models.ExchangeSkuItemModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import util.dp

class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // getChildAdapterPosition returns -1 for views that have no adapter position, so those
        // views are skipped.
        if (adapter is EpoxyControllerAdapter && position >= 0) {
            val model = adapter.getModelAtPosition(position)
            // The column comes from the model's realPos rather than the adapter position, so items
            // placed before the SKUs do not shift it.
            if (model is ExchangeSkuItemModel) {
                // Column inside the three-column grid
                val pos = model.realPos % 3
                // For example, realPos 4 gives 4 % 3 = 1, which is the middle column with 6 dp on
                // each side; realPos 5 falls to the else branch, with 13 dp on the right.
                when (pos) {
                    0 -> outRect.set(13.dp, 15.dp, 0.dp, 0)
                    1 -> outRect.set(6.dp, 15.dp, 6.dp, 0)
                    else -> outRect.set(0.dp, 15.dp, 13.dp, 0)
                }
            }
        }
    }
}
