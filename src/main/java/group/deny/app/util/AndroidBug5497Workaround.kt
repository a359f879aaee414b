/*
 * Keeps the activity's root content child sized to the window's visible display frame by comparing
 * that frame's bottom edge with the last value it applied. Nothing changes until the callback is
 * invoked, and it only acts when the bottom edge has moved.
 */
package group.deny.app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

// Resizes the content child to the visible display frame each time the layout callback runs.
class AndroidBug5497Workaround(activity: Activity) {
    /**
     * Reused buffer that getWindowVisibleDisplayFrame fills on each callback run.
     */
    val visibleFrame = Rect()
    val layoutCallback: () -> Unit
    var contentView: ViewGroup? = null
    var contentChild: View? = null
    val contentParams: FrameLayout.LayoutParams
    var treeObserver: ViewTreeObserver? = null
    /**
     * Starts at 0, so the first run with a non-zero bottom always resizes.
     */
    var previousBottom = 0

    init {
        contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup
        contentChild = contentView!!.getChildAt(0)
        val layoutParams = contentChild!!.layoutParams
        // Throws ClassCastException if the first child's layout params are not
        // FrameLayout.LayoutParams.
        contentParams = layoutParams as FrameLayout.LayoutParams
        layoutCallback = object : () -> Unit {
            override operator fun invoke() {
                contentView?.getWindowVisibleDisplayFrame(visibleFrame)
                val bottom = visibleFrame.bottom
                if (bottom != previousBottom) {
                    // Height is set to the frame's bottom coordinate. For example, if the bottom
                    // drops from 2200 to 1400, the child's height becomes 1400.
                    contentParams.height = bottom
                    contentChild?.layout(
                        visibleFrame.left,
                        visibleFrame.top,
                        visibleFrame.right,
                        bottom
                    )
                    contentChild?.requestLayout()
                    previousBottom = bottom
                }
            }
        }
    }
}
