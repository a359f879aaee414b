/*
 * Sets spacing for each child of the recommend grid. It looks up the Epoxy model behind the view
 * and picks left, top and right offsets from the model's type and its realPos column. For each
 * multi-column type, the outer edge gets 20dp and the inner sides are split so every cell loses
 * the same total width. Views not served by an Epoxy controller adapter get zero offsets.
 */
package app.framework.common.ui.home.recommend

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dp as dpF
import app.framework.common.ui.home.epoxy_models.BookGridItem2
import app.framework.common.ui.home.epoxy_models.BookGridModel
import app.framework.common.ui.home.epoxy_models.BookGridSmallItemModel
import app.framework.common.ui.home.epoxy_models.BookLikeItem2
import app.framework.common.ui.home.epoxy_models.BookListItem2
import app.framework.common.ui.home.epoxy_models.BookListLiteItem2
import util.dp as dpPSI
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel

/**
 * Item spacing for the recommend list, chosen by model type and the item's column.
 */
class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // A view without an adapter position gets zero offsets and no model lookup.
        if (adapter !is EpoxyControllerAdapter || position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        val epoxyModel: EpoxyModel<*> = adapter.getModelAtPosition(position)
        when (epoxyModel) {
            is BookGridModel -> {
                // Even realPos means the left column: 20dp at the screen edge and 10dp toward the
                // neighbour, so the two inner halves make a 20dp gap. Odd realPos is the mirror
                // image.
                if (epoxyModel.realPos % 2 == 0) {
                    outRect.set(20.dpPSI, 16.dpPSI, 10.dpPSI, 0)
                } else {
                    outRect.set(10.dpPSI, 16.dpPSI, 20.dpPSI, 0)
                }
            }

            is BookListLiteItem2 -> {
                // This is the same two-column rule with 8dp inner halves, giving a 16dp gap
                // between cells.
                if (epoxyModel.realPos % 2 == 0) {
                    outRect.set(20.dpPSI, 16.dpPSI, 8.dpPSI, 0)
                } else {
                    outRect.set(8.dpPSI, 16.dpPSI, 20.dpPSI, 0)
                }
            }

            is BookLikeItem2 -> {
                // List-style rows span the full width and only get a 12dp gap above.
                outRect.set(0, 12.dpPSI, 0, 0)
            }
            is BookListItem2 -> {
                outRect.set(0, 12.dpPSI, 0, 0)
            }
            is BookGridItem2 -> {
                // Three columns. The insets are left 20 + 20/3, middle 40/3 + 40/3 and right 20/3
                // + 20, so each cell gives up about 26.7dp and the widths stay equal. Each inner
                // gap is 20/3 + 40/3 = 20dp.
                if (epoxyModel.realPos % 3 == 0) {
                    // Fractional dp values use the Float form of dp and are truncated to whole
                    // pixels by toInt.
                    outRect.set(20.dpPSI, 12.dpPSI, (20 / 3F).dpF.toInt(), 0)
                } else if (epoxyModel.realPos % 3 == 1) {
                    outRect.set((40 / 3F).dpF.toInt(), 12.dpPSI, (40 / 3F).dpF.toInt(), 0)
                } else {
                    outRect.set((20 / 3F).dpF.toInt(), 12.dpPSI, 20.dpPSI, 0)
                }
            }
            is BookGridSmallItemModel -> {
                // Four columns, each cell giving up 22dp (20+2, 14+8, 8+14, 2+20). The three inner
                // gaps are 2+14, 8+8 and 14+2, which is 16dp each.
                when (epoxyModel.realPos % 4) {
                    0 -> {
                        outRect.set(20.dpPSI, 12.dpPSI, 2F.dpF.toInt(), 0)
                    }
                    1 -> {
                        outRect.set(14F.dpF.toInt(), 12.dpPSI, 8.dpPSI, 0)
                    }
                    2 -> {
                        outRect.set(8.dpPSI, 12.dpPSI, 14F.dpF.toInt(), 0)
                    }
                    3 -> {
                        outRect.set(2F.dpF.toInt(), 12.dpPSI, 20.dpPSI, 0)
                    }
                }
            }
            else -> {
                // Any other model type is laid out with no offsets.
                outRect.setEmpty()
            }
        }
    }
}
