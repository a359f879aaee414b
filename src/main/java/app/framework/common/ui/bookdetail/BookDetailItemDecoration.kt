/*
 * Gives recommended-book cells in a row of four equal widths and even gaps by choosing side
 * offsets from realPos % 4, plus 12dp below each cell. Every column gives up 22dp in total, the
 * outer edges get 20dp and each inner gap is 16dp. For example, column 1's 14dp left plus column
 * 0's 2dp right makes 16.
 */
package app.framework.common.ui.bookdetail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.bookdetail.epoxy_models.DetailRecommendBookItemModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import util.ToastUtils

class BookDetailItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // A view being removed has no adapter position (-1), so it gets no offset.
        val pos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (pos >= 0 && adapter is EpoxyControllerAdapter) {
            val model = adapter.getModelAtPosition(pos)
            if (model is DetailRecommendBookItemModel) {
                val realPos = model.realPos % 4
                when (realPos) {
                    0 -> outRect.set(ToastUtils.dpToPx(20), 0, ToastUtils.dpToPx(2), ToastUtils.dpToPx(12))
                    1 -> outRect.set(ToastUtils.dpToPx(14), 0, ToastUtils.dpToPx(8), ToastUtils.dpToPx(12))
                    2 -> outRect.set(ToastUtils.dpToPx(8), 0, ToastUtils.dpToPx(14), ToastUtils.dpToPx(12))
                    3 -> outRect.set(ToastUtils.dpToPx(2), 0, ToastUtils.dpToPx(20), ToastUtils.dpToPx(12))
                }
            }
        }
    }
}
