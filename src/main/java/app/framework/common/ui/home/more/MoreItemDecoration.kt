/*
 * Spaces each row 15dp below, 20dp left and 12dp right, and puts 15dp above only the first row, so
 * rows are separated by a single 15dp gap.
 */
package app.framework.common.ui.home.more

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dp

class MoreItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the first item gets spacing above it
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 15.dp
        }

        outRect.bottom = 15.dp
        outRect.left = 20.dp
        outRect.right = 12.dp
    }

}
