/*
 * Gives home-channel rows their spacing by reading the Epoxy model behind each child view and
 * choosing insets from the model type and the model's own column index. Grid models are split into
 * two, three or four columns by position or realPos, so the outer columns get a 20dp screen margin
 * and the inner gaps come out even. List-style models only get a top gap. A view gets no insets
 * when its adapter is not an Epoxy controller adapter or its model type is not listed.
 */
package app.framework.common.ui.home.channel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.epoxy_models.BookGridItem2
import app.framework.common.ui.home.epoxy_models.BookGridSmallItemModel
import app.framework.common.ui.home.epoxy_models.BookLikeItem2
import app.framework.common.ui.home.epoxy_models.BookListItem2
import app.framework.common.ui.home.epoxy_models.BookListLiteItem2
import app.framework.common.ui.home.epoxy_models.BookGridModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import util.DensityUtil
import util.ToastUtils

class ChannelSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        val adapter = parent.adapter

        // NO_POSITION is returned for a view that has no adapter position, so there is no model to
        // look up and the view gets zero insets.
        if (adapter !is EpoxyControllerAdapter || position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }

        when (val model = adapter.getModelAtPosition(position)) {
            is BookGridModel -> {
                // Two columns: an even index gets 20dp on the left and 10dp on the right, and an
                // odd index gets the mirror. The middle gap is then 10+10 = 20dp, the same as the
                // outer margins.
                if (model.position % 2 == 0) {
                    outRect.set(ToastUtils.dpToPx(20), ToastUtils.dpToPx(16), ToastUtils.dpToPx(10), 0)
                } else {
                    outRect.set(ToastUtils.dpToPx(10), ToastUtils.dpToPx(16), ToastUtils.dpToPx(20), 0)
                }
            }
            is BookListLiteItem2 -> {
                // Same two-column scheme with 8dp inner insets, which gives a 16dp middle gap.
                if (model.realPos % 2 == 0) {
                    outRect.set(ToastUtils.dpToPx(20), ToastUtils.dpToPx(16), ToastUtils.dpToPx(8), 0)
                } else {
                    outRect.set(ToastUtils.dpToPx(8), ToastUtils.dpToPx(16), ToastUtils.dpToPx(20), 0)
                }
            }
            is BookLikeItem2 -> {
                outRect.set(0, ToastUtils.dpToPx(12), 0, 0)
            }
            is BookListItem2 -> {
                outRect.set(0, ToastUtils.dpToPx(12), 0, 0)
            }
            is BookGridItem2 -> {
                // Three columns give each item 26.667dp of horizontal inset in total (20+6.667,
                // 13.333+13.333, 6.667+20), so all columns get the same width. Each inner gap is
                // 6.667+13.333 = 20dp. Any remainder other than 0 or 1 takes the last-column
                // offsets.
                when (model.realPos % 3) {
                    0 -> {
                        // Fractional dp values go through DensityUtil's float conversion, and
                        // toInt() drops the fraction of a pixel.
                        outRect.set(ToastUtils.dpToPx(20), ToastUtils.dpToPx(12), DensityUtil.dpToPx(6.6666667f).toInt(), 0)
                    }
                    1 -> {
                        outRect.set(
                            DensityUtil.dpToPx(13.333333f).toInt(),
                            ToastUtils.dpToPx(12), DensityUtil.dpToPx(13.333333f).toInt(),
                            0
                        )
                    }
                    else -> {
                        //2
                        outRect.set(DensityUtil.dpToPx(6.6666667f).toInt(), ToastUtils.dpToPx(12), ToastUtils.dpToPx(20), 0)
                    }
                }
            }
            is BookGridSmallItemModel -> {
                // Four columns give each item 22dp of horizontal inset (20+2, 14+8, 8+14, 2+20),
                // and every inner gap is 16dp (2+14, 8+8, 14+2).
                when (model.realPos %4) {
                    0 -> {
                        outRect.set(ToastUtils.dpToPx(20), ToastUtils.dpToPx(12), DensityUtil.dpToPx(2f).toInt(), 0)
                    }
                    1 -> {
                        outRect.set(DensityUtil.dpToPx(14f).toInt(), ToastUtils.dpToPx(12), ToastUtils.dpToPx(8), 0)
                    }
                    2 -> {
                        outRect.set(ToastUtils.dpToPx(8), ToastUtils.dpToPx(12), DensityUtil.dpToPx(14f).toInt(), 0)
                    }
                    3 -> {
                        outRect.set(DensityUtil.dpToPx(2f).toInt(), ToastUtils.dpToPx(12), ToastUtils.dpToPx(20), 0)
                    }
                }
            }
            else -> {
                outRect.setEmpty()
            }
        }
    }
}
