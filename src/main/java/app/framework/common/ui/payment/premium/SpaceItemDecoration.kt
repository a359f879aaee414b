/*
 * Spaces every row of the list with DensityUtil.dp(15) on the left and right and dp(5) below. Only
 * adapter position 0 gets dp(10) above, and the other rows get no top gap.
 */
package app.framework.common.ui.payment.premium

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtil

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    val sides = DensityUtil.dp(15)
    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.top = DensityUtil.dp(10)
    } else {
      outRect.top = 0
    }
    outRect.left = sides
    outRect.right = sides
    outRect.bottom = DensityUtil.dp(5)
  }
}
