/*
 * Lets shelf items be reordered by dragging in a grid. onMove moves the entry inside the adapter's
 * data and records where the drag began and where it is now. onSelectedChanged enlarges and lifts
 * the picked view when a drag starts. On release it restores the view and reports the move to the
 * LibraryChangeListener. fromPosition is captured only on the first onMove after a drag starts,
 * because onSelectedChanged stores the drag state and onMove clears it.
 */
package app.framework.common.ui.library

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.model.ExtendBookShelf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Collections

class ItemDragCallback(
    val adapter: BaseQuickAdapter<ExtendBookShelf, BaseViewHolder>,
    val listener: LibraryChangeListener
) : ItemTouchHelper.Callback() {
    var draggedView: View? = null
    var fromPosition = 0
    var toPosition = 0
    /**
     * Holds the latest action state, and serves as the flag that lets onMove take fromPosition
     * once per drag.
     */
    var dragState = 0
    /**
     * Passed unchanged to onItemMoved.
     */
    var changeTag = ""

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Items can be dragged in all four directions. The swipe flags are ACTION_STATE_IDLE,
        // which is 0, so swiping is off and onSwiped has nothing to do.
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            ItemTouchHelper.ACTION_STATE_IDLE
        )
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        dragState = actionState
        // Drag start: over 200ms the view grows to 105% on both axes and moves 10px down, and the
        // listener is told the drag state changed.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            draggedView = viewHolder.itemView
            val scaleX = ObjectAnimator.ofFloat(draggedView, View.SCALE_X, 1.0f, 1.05f)
            scaleX.duration = 200
            scaleX.start()

            val scaleY = ObjectAnimator.ofFloat(draggedView, View.SCALE_Y, 1.0f, 1.05f)
            scaleY.duration = 200
            scaleY.start()

            // 添加一个平移动画
            val translationY = ObjectAnimator.ofFloat(draggedView, View.TRANSLATION_Y, 0f, 10f)
            translationY.duration = 200
            translationY.start()
            listener.onDragStateChanged()

        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // Release runs only once a drag view has been recorded. Each reset animator runs from
            // the rest value to the same value, so the view goes straight back to normal size and
            // place.
            draggedView?.let { view ->
                val scaleXReset = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.0f)
                scaleXReset.duration = 200
                scaleXReset.start()

                val scaleYReset = ObjectAnimator.ofFloat(draggedView, View.SCALE_Y, 1.0f, 1.0f)
                scaleYReset.duration = 200
                scaleYReset.start()

                // 重置平移动画
                val translationYReset = ObjectAnimator.ofFloat(draggedView, View.TRANSLATION_Y, 0f, 0f)
                translationYReset.duration = 200
                translationYReset.start()
                listener.onDragStateChanged()
                // A drop back on the starting position, e.g. dragged 3 to 5 and back to 3, reports
                // no move.
                if (fromPosition != toPosition) {
                    listener.onItemMoved(fromPosition, toPosition, changeTag)
                }
                // 重置 fromPosition 和 toPosition
                fromPosition = 0
                toPosition = 0
                dragState = 0
            }

        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapterPosition = viewHolder.adapterPosition
        val adapterPosition2 = target.adapterPosition

        // Only these two adapter types have their data reordered. For any other adapter the
        // positions are still recorded and true is returned.
        when (adapter) {
            is LibrarySelectAdapter -> {
                // Adjacent swaps keep the order of the other items. Moving from 1 to 4 swaps
                // (1,2), (2,3) and (3,4), so items 2 to 4 shift up one and the dragged item lands
                // at 4.
                if (adapterPosition < adapterPosition2) {
                    for (i in adapterPosition until adapterPosition2) {
                        Collections.swap(adapter.data, i, i + 1)
                    }
                } else {
                    for (i in adapterPosition downTo adapterPosition2 + 1) {
                        Collections.swap(adapter.data, i, i - 1)
                    }
                }
                // Reports a single move, so the list animates the step instead of rebinding.
                adapter.notifyItemMoved(adapterPosition, adapterPosition2)
            }

            is LibraryFolderBookAdapter -> {
                if (adapterPosition < adapterPosition2) {
                    for (i in adapterPosition until adapterPosition2) {
                        Collections.swap(adapter.data, i, i + 1)
                    }
                } else {
                    for (i in adapterPosition downTo adapterPosition2 + 1) {
                        Collections.swap(adapter.data, i, i - 1)
                    }
                }
                adapter.notifyItemMoved(adapterPosition, adapterPosition2)
            }
        }


        // Only the first move since the drag began sets fromPosition. Later moves update only
        // toPosition, so a drag through 2, 3 and 5 reports (2, 5).
        if (dragState == ItemTouchHelper.ACTION_STATE_DRAG) {
            fromPosition = adapterPosition
            dragState = 0
        }
        toPosition = adapterPosition2
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

}
