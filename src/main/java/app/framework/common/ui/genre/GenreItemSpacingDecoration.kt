/*
 * Gives genre cells in the two-column grid a 20dp outer margin, 8dp on each inner side and 16dp
 * below. Titles, unknown positions and adapters other than Epoxy's get no offset.
 */
package app.framework.common.ui.genre

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.framework.common.ui.genre.epoxy_models.GenreItemModel

import com.airbnb.epoxy.EpoxyControllerAdapter

import utils.dpToPx

class GenreItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        val model = parent.adapter?.let { adapter ->
            if (adapter is EpoxyControllerAdapter && pos != RecyclerView.NO_POSITION) adapter.getModelAtPosition(pos) else null
        } ?: return
        if (model is GenreItemModel) {
            when {
                // realPos counts within a group and each title fills a row, so even indices sit in
                // the left column: realPos 0 goes left, 1 goes right.
                model.realPos % 2 == 0 -> {
                    outRect.set(dpToPx(20), dpToPx(0), dpToPx(8), dpToPx(16))
                }
                else -> {
                    outRect.set(dpToPx(8), dpToPx(0), dpToPx(20), dpToPx(16))
                }
            }
        }
    }
}
