/*
 * Maps the font size segment bar's 1-based position to an entry in fontSizes, and reports it both
 * while dragging and when the drag stops.
 */
package app.framework.common.ui.reader

import app.framework.common.widgets.SegmentSeekBar

internal class ReaderSegmentListener(private val settingView: ReaderSettingView) :
    SegmentSeekBar.OnSeekListener() {
    override fun onProgressChanged(progress: Int) {
        // Position 1 maps to fontSizes[0]. A position of 0 or one above fontSizes.size throws
        // IndexOutOfBoundsException.
        settingView.settingChangeListener?.onFontSizeChanged(settingView.fontSizes[progress - 1])
    }

    override fun onProgressStopped(progress: Int) {
        settingView.settingChangeListener?.onFontSizeChanged(settingView.fontSizes[progress - 1])
    }
}
