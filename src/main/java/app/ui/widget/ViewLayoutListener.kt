package app.ui.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window's visible height on each layout pass of [view]'s tree. When it shrinks by
 * more than a quarter of the root's height a soft keyboard covers the window
 * (ViewLayoutWatcher.Listener.onLayoutStale); when it grows back, onLayoutReady. Each change
 * is told once.
 */
internal class ViewLayoutListener(
    private val view: View,
    private val watcher: ViewLayoutWatcher
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardShown = false

    override fun onGlobalLayout() {
        watcher.layoutCount++
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val rootHeight = view.rootView.height
        if (rootHeight == 0) return
        val shown = rootHeight - frame.height() > rootHeight / 4
        if (shown == keyboardShown) return
        keyboardShown = shown
        if (shown) {
            watcher.listener?.onLayoutStale()
        } else {
            watcher.listener?.onLayoutReady()
        }
    }
}
