/*
 * On construction, registers a ViewLayoutListener, built from the view and this watcher, on the
 * view's tree observer.
 */
package app.ui.widget

import android.view.View

class ViewLayoutWatcher(view: View) {

    var listener: Listener? = null

    var layoutCount: Int = 0

    init {
        view.viewTreeObserver?.addOnGlobalLayoutListener(ViewLayoutListener(view, this))
    }

    interface Listener {
        fun onLayoutReady()
        fun onLayoutStale()
    }

}
