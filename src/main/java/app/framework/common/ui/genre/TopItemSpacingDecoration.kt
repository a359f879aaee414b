/*
 * Spaces the tabs with 4dp above and below, 14dp between tabs, and 20dp before the first and after
 * the last.
 */
package app.framework.common.ui.genre

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.framework.common.ui.genre.epoxy_models.GenreTopItemModel_

import com.airbnb.epoxy.EpoxyControllerAdapter

import utils.dpToPx

class TopItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        val model = parent.adapter?.let { adapter ->
            if (adapter is EpoxyControllerAdapter && pos != RecyclerView.NO_POSITION) adapter.getModelAtPosition(pos) else null
        } ?: return
        if (model is GenreTopItemModel_) {
            // realPos 0 is checked first, so a single tab gets 20dp left and 14dp right, not the
            // last-tab margins; with five tabs, realPos 4 takes the 20dp right edge.
            when (model.realPos) {
                0 -> outRect.set(dpToPx(20), dpToPx(4), dpToPx(14), dpToPx(4))
                parent.adapter!!.itemCount - 1 -> outRect.set(dpToPx(0), dpToPx(4), dpToPx(20), dpToPx(4))
                else -> outRect.set(dpToPx(0), dpToPx(4), dpToPx(14), dpToPx(4))
            }
        }
    }
}
