/*
 * Sets spacing around each book card in the tag list: every item gets bottom and side insets, and
 * the first item also gets a top inset while the filter group is hidden.
 */
package app.framework.common.ui.home.tag

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.ToastUtils

class TagBookItemDecoration(private val fragment: TagBookListFragment) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val originPosition = parent.getChildAdapterPosition(view)
        // Visibility 0 is View.VISIBLE, so the first row gets extra top space only when the filter
        // group is not shown.
        if (originPosition == 0 && fragment.mBinding.filterGroup.visibility != 0) {
            outRect.top = ToastUtils.dpToPx(15)
        }
        outRect.bottom = ToastUtils.dpToPx(15)
        outRect.left = ToastUtils.dpToPx(20)
        outRect.right = ToastUtils.dpToPx(20)
    }
}
