/*
 * An image view that treats two rectangles, given as fractions of its own width and height, as tap
 * targets. setAreas must run before the first touch, since both rectangles are lateinit and the
 * listener is force-unwrapped. On each press, a hit calls onCancel or onConfirm and consumes the
 * event; any other press calls onMiss and falls through to the image view's own handling.
 */
package app.framework.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class AreaClickView(context: Context, attributeSet: AttributeSet?) :
    AppCompatImageView(context, attributeSet) {

    private lateinit var cancelArea: RectF
    private lateinit var confirmArea: RectF
    private var listener: AreaClickListener? = null

    fun setAreas(listener: AreaClickListener, cancelArea: FloatArray, confirmArea: FloatArray) {
        this.listener = listener
        // Each array is read as left, top, right, bottom fractions; for example, [0.5, 0.8, 1, 1]
        // covers the right half of the bottom fifth.
        this.cancelArea = RectF(cancelArea[0], cancelArea[1], cancelArea[2], cancelArea[3])
        this.confirmArea = RectF(confirmArea[0], confirmArea[1], confirmArea[2], confirmArea[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 当前触摸点横坐标
            val x = event.x
            // 当前触摸点纵坐标
            val y = event.y
            // Dividing by the view size turns pixels into fractions, so a touch at (150, 90) in a
            // 300x100 view tests (0.5, 0.9). Cancel is tested first, so a point inside both
            // rectangles counts as cancel.
            if (cancelArea.contains(x / width, y / height)) {
                listener!!.onCancel()
                return true
            } else if (confirmArea.contains(x / width, y / height)) {
                listener!!.onConfirm()
                return true
            } else {
                listener!!.onMiss()
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    interface AreaClickListener {
        fun onCancel()
        fun onConfirm()
        fun onMiss()
    }
}
