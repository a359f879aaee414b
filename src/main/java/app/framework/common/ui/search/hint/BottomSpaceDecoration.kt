/*
 * Gives every RecyclerView item it is added to a fixed bottom offset, so the items are spaced
 * apart below.
 */
package app.framework.common.ui.search.hint

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.ToastUtils

class BottomSpaceDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the bottom side is set; the super call has already zeroed the other three sides.
        outRect.bottom = ToastUtils.dp(16)
    }
}
