/*
 * Spaces home-feed items by looking up the Epoxy model behind each child view and choosing offsets
 * from its type and column. Grid models take their position modulo the column count to split the
 * horizontal space: outer columns get 20dp at the screen edge and inner gaps are shared between
 * neighbours. Every offset is a top margin plus side insets, and the bottom is always zero.
 */
package app.framework.common.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.epoxy_models.BookGridItem2
import app.framework.common.ui.home.epoxy_models.BookGridModel
import app.framework.common.ui.home.epoxy_models.BookGridSmallItemModel
import app.framework.common.ui.home.epoxy_models.BookLikeItem2
import app.framework.common.ui.home.epoxy_models.BookListItem2
import app.framework.common.ui.home.epoxy_models.BookListLiteItem2
import app.framework.common.ui.home.epoxy_models.HomeBannerItemWithoutTextModel
import app.framework.common.ui.home.epoxy_models.TitleItemModel
import app.framework.common.ui.home.epoxy_models.TitleLikeItem_
import com.airbnb.epoxy.EpoxyControllerAdapter
import util.dp as toDp
import util.dp

class HomeItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // Without an Epoxy adapter, or for a view with no adapter position, no model can be looked
        // up, so the item gets no offsets.
        if (adapter !is EpoxyControllerAdapter || pos == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }

        val model = adapter.getModelAtPosition(pos)
        when (model) {
            is BookGridModel -> {
                // Two columns: an even position gets 20dp left and 10dp right, and an odd position
                // mirrors this, so the two 10dp halves make a 20dp centre gap.
                when (model.position % 2) {
                    0 -> outRect.set(20.dp, 16.dp, 10.dp, 0)
                    else -> outRect.set(10.dp, 16.dp, 20.dp, 0)
                }
            }
            is BookListLiteItem2 -> {
                // Same two-column pattern with an 8dp half gap, which leaves 16dp between the
                // columns.
                when (model.position % 2) {
                    0 -> outRect.set(20.dp, 16.dp, 8.dp, 0)
                    else -> outRect.set(8.dp, 16.dp, 20.dp, 0)
                }
            }
            is BookLikeItem2 -> {
                outRect.set(0, 12.dp, 0, 0)
            }

            is BookListItem2 -> {
                outRect.set(0, 12.dp, 0, 0)
            }
            is BookGridItem2 -> {
                // three columns share the 40dp horizontal spacing
                when (model.position % 3) {
                    // Each column gets 26.67dp of side insets in total (20+6.67, 13.33+13.33,
                    // 6.67+20), so all three columns are equally wide and every inner gap is 20dp.
                    0 -> outRect.set(20.dp, 12.dp, 6.6666665f.toDp.toInt(), 0)
                    1 -> outRect.set(13.333333f.toDp.toInt(), 12.dp, 13.333333f.toDp.toInt(), 0)
                    else -> outRect.set(6.6666665f.toDp.toInt(), 12.dp, 20.dp, 0)
                }
            }
            is BookGridSmallItemModel -> {
                // Four columns keyed by realPos instead of position. Each column totals 22dp of
                // side insets (20+2, 14+8, 8+14, 2+20), so every gap between columns is 16dp.
                when (model.realPos % 4) {
                    0 -> outRect.set(20.dp, 12.dp, 2.0f.toDp.toInt(), 0)
                    1 -> outRect.set(14.0f.toDp.toInt(), 12.dp, 8.dp, 0)
                    2 -> outRect.set(8.dp, 12.dp, 14.0f.toDp.toInt(), 0)
                    3 -> outRect.set(2.0f.toDp.toInt(), 12.dp, 20.dp, 0)
                }
            }
            is HomeBannerItemWithoutTextModel -> {
                outRect.set(0.dp, 10.dp, 0.dp, 0)
            }
            is TitleItemModel -> {
                outRect.set(0.dp, 15.dp, 0.dp, 0)
            }
            is TitleLikeItem_ -> {
                outRect.set(0.dp, 15.dp, 0.dp, 0)
            }
            else -> {
                // Models not listed above get zero offsets.
                outRect.setEmpty()
            }
        }
    }
}
