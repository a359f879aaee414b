/*
 * Gives every list item 20dp side insets and a 14dp top gap, and leaves the bottom offset as the
 * default sets it.
 */
package app.framework.common.ui.message

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.dpToPx

class NotificationItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = 20.dpToPx()
        outRect.right = 20.dpToPx()
        outRect.top = 14.dpToPx()
    }
}
