/*
 * Gives each list row 20dp of space on its left, right and bottom, using the helper imported as
 * Dimens for the pixel conversion.
 */
package app.framework.common.ui.search.result

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.ToastUtils as Dimens

class SearchResultItemDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    outRect.left = Dimens.dpToPx(20)
    outRect.right = Dimens.dpToPx(20)
    outRect.bottom = Dimens.dpToPx(20)

  }
}
