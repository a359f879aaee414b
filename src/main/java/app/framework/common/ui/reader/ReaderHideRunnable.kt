package app.framework.common.ui.reader

import android.view.View

class ReaderHideRunnable(
    view: View,
    val fragment: ReaderFragment
) : Runnable {

    override fun run() {
        // Each bar moves by its own height so it sits fully past its edge: the top bar moves up,
        // the bottom bar moves down. The bars are then hidden.
        fragment.binding().topBar.translationY = -fragment.binding().topBar.height.toFloat()
        fragment.binding().bottomBar.translationY = fragment.binding().bottomBar.height.toFloat()
        fragment.binding().topBar.visibility = View.GONE
        fragment.binding().bottomBar.visibility = View.GONE
        fragment.binding().menuOverlay.visibility = View.GONE
    }

}
