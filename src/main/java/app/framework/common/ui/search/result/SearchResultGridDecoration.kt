/*
 * Gives each grid cell a 20dp gap on its right and bottom, converted to pixels through
 * DensityUtil.
 */
package app.framework.common.ui.search.result

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtil

class SearchResultGridDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)

    outRect.right = DensityUtil.dpToPx(20f).toInt()
    // The bottom copies the right value, so both gaps stay equal.
    outRect.bottom = outRect.right
  }
}
