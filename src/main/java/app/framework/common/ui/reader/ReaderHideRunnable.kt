/*
 * Hides the reader menus: the top panel moves up and the bottom panel moves down by their own
 * heights, then both panels and the settings background are set GONE.
 */
package app.framework.common.ui.reader

import android.view.View

class ReaderHideRunnable(
    view: View,
    val fragment: ReaderFragment
) : Runnable {

    override fun run() {
        fragment.binding().topPanel.translationY = -fragment.binding().topPanel.height.toFloat()
        fragment.binding().readerBottomPanel.translationY = fragment.binding().readerBottomPanel.height.toFloat()
        fragment.binding().topPanel.visibility = View.GONE
        fragment.binding().readerBottomPanel.visibility = View.GONE
        fragment.binding().readerSettingBackground.visibility = View.GONE
    }

}
