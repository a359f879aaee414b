/*
 * Gives each discount row 20dp side margins and 14dp below it, plus 14dp above the first row.
 */
package app.framework.common.ui.home.discount

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.ToastUtils

class DiscountSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes the rect, so only position 0 gets a top inset.
        super.getItemOffsets(rect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) {
            rect.top = ToastUtils.dpToPx(14)
        }
        rect.bottom = ToastUtils.dpToPx(14)
        rect.left = ToastUtils.dpToPx(20)
        rect.right = ToastUtils.dpToPx(20)
    }
}
