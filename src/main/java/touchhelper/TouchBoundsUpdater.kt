package touchhelper

import android.view.View
import android.view.ViewGroup

/**
 * Posted once the view is laid out: sets the parent's ExpandedTouchDelegate to the view's bounds,
 * grown by 12dp on each side.
 */
class TouchBoundsUpdater(private val parent: ViewGroup, private val view: View) : Runnable {
    override fun run() {
        val delegate = parent.touchDelegate as? ExpandedTouchDelegate ?: return
        view.getHitRect(delegate.bounds)
        val extra = (EXTRA_DP * view.resources.displayMetrics.density).toInt()
        delegate.bounds.inset(-extra, -extra)
    }

    companion object {
        private const val EXTRA_DP = 12
    }
}
