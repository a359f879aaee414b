/*
 * Sets spacing around each item of the exclusive channel's Epoxy list by looking up which model
 * class sits at the child's adapter position. Grid models split their horizontal padding by
 * realPos column so every column gets the same total padding. List, title and banner models get
 * only a top gap, and any other model gets none. The decoration only works with an
 * EpoxyControllerAdapter and reads the model again on each offset request.
 */
package app.framework.common.ui.exclusive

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
import utils.dpToPx
import util.dp as dp2px

class ExclusiveItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A negative position, such as for a view being removed, or a non-Epoxy adapter yields
        // zero offsets instead of a model lookup.
        if (parent.adapter !is EpoxyControllerAdapter || position < 0) {
            outRect.setEmpty()
            return
        }
        val adapter = parent.adapter as EpoxyControllerAdapter
        when (val model = adapter.getModelAtPosition(position)) {
            is BookGridModel -> {
                val bottom = 0
                // Two columns: an even realPos takes 20 on the outer left and 10 inner, and an odd
                // one mirrors it. Each cell gets 30 in total, and the middle gap is 10 + 10 = 20.
                when (model.realPos % 2) {
                    0 -> {
                        val left = 20.dp2px()
                        val right = 10.dp2px()
                        outRect.set(left, 16.dp2px(), right, bottom)
                    }
                    else -> {
                        val left = 10.dp2px()
                        val right = 20.dp2px()
                        outRect.set(left, 16.dp2px(), right, bottom)
                    }
                }
            }
            is BookListLiteItem2 -> {
                val bottom = 0
                // This is the same two-column split with an inner side of 8, so each cell gets 28
                // in total and the middle gap is 16.
                when (model.realPos % 2) {
                    0 -> {
                        val left = 20.dp2px()
                        val right = 8.dp2px()
                        outRect.set(left, 16.dp2px(), right, bottom)
                    }
                    else -> {
                        val left = 8.dp2px()
                        val right = 20.dp2px()
                        outRect.set(left, 16.dp2px(), right, bottom)
                    }
                }
            }
            is BookLikeItem2 -> {
                // Only top is passed through dp2px; left, right and bottom are raw zeros.
                val top = 12
                val left = 0
                val right = 0
                val bottom = 0
                outRect.set(left, top.dp2px(), right, bottom)
            }
            is BookListItem2 -> {
                val top = 12
                val left = 0
                val right = 0
                val bottom = 0
                outRect.set(left, top.dp2px(), right, bottom)
            }
            is BookGridItem2 -> {
                val top = 12.dp2px()
                val bottom = 0
                // Three columns with 20 at each outer edge. The pairs 20 + 6.67, 13.33 + 13.33 and
                // 6.67 + 20 all total 26.67, so the columns stay equal width, and each inner gap
                // is 6.67 + 13.33 = 20. The float values are converted and then truncated by
                // toInt().
                when (model.realPos % 3) {
                    0 -> outRect.set(20.dp2px(), top, 6.6666665F.dpToPx().toInt(), bottom)
                    1 -> outRect.set(13.333333F.dpToPx().toInt(), top, 13.333333F.dpToPx().toInt(), bottom)
                    else -> outRect.set(6.6666665F.dpToPx().toInt(), top, 20.dp2px(), bottom)
                }
            }
            is BookGridSmallItemModel -> {
                val top = 12.dp2px()
                val bottom = 0
                // Four columns with 20 at the outer edges. Every cell totals 22 (20+2, 14+8, 8+14,
                // 2+20), and each inner gap is 16 (2+14, 8+8, 14+2).
                when (model.realPos % 4) {
                    0 -> outRect.set(20.dp2px(), top, 2.0f.dpToPx().toInt(), bottom)
                    1 -> outRect.set(14f.dpToPx().toInt(), top, 8.dp2px(), bottom)
                    2 -> outRect.set(8.dp2px(), top, 14f.dpToPx().toInt(), bottom)
                    3 -> outRect.set(2.0f.dpToPx().toInt(), top, 20.dp2px(), bottom)
                }
            }
            is HomeBannerItemWithoutTextModel -> {
                val top = 12
                val left = 0
                val right = 0
                val bottom = 0
                outRect.set(left.dp2px(), top.dp2px(), right.dp2px(), bottom)
            }
            is TitleItemModel -> {
                val top = 12
                val left = 0
                val right = 0
                val bottom = 0
                outRect.set(left.dp2px(), top.dp2px(), right.dp2px(), bottom)
            }
            is TitleLikeItem_ -> {
                val top = 12
                val left = 0
                val right = 0
                val bottom = 0
                outRect.set(left.dp2px(), top.dp2px(), right.dp2px(), bottom)
            }
            else -> outRect.setEmpty()
        }
    }
}
