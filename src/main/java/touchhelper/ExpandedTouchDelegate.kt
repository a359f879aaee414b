package touchhelper

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * Lets a small view (a check box) take the touches of a larger area of its parent. The area is
 * empty until TouchBoundsUpdater sets it, once the view is laid out.
 */
class ExpandedTouchDelegate(private val delegateView: View) : TouchDelegate(Rect(), delegateView) {
    /** The enlarged area, in the parent's coordinates. */
    val bounds = Rect()

    /** Whether the gesture under way began inside the area. */
    private var delegateTargeted = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val sendToDelegate = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                delegateTargeted = bounds.contains(event.x.toInt(), event.y.toInt())
                delegateTargeted
            }
            MotionEvent.ACTION_CANCEL -> delegateTargeted.also { delegateTargeted = false }
            else -> delegateTargeted
        }
        if (!sendToDelegate) return false
        // Placed at the view's centre, so the view treats every touch in the area as its own.
        event.setLocation(delegateView.width / 2f, delegateView.height / 2f)
        return delegateView.dispatchTouchEvent(event)
    }
}
