/*
 * Gives each genre list row a 20dp inset on both sides and a 14dp bottom gap, and adds a 14dp top
 * gap above the first row only while the fragment's filter chip row is not visible.
 */
package app.framework.common.ui.genre.more

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dp

class GenreItemDecoration(private val fragment: GenreMoreFragment) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.run {
            if (parent.getChildAdapterPosition(view) == 0) {
                if (fragment.mBinding.filterGroup.visibility != View.VISIBLE) {
                    top = 14.dp()
                }
            }
            bottom = 14.dp()
            left = 20.dp()
            right = 20.dp()
        }
    }
}
