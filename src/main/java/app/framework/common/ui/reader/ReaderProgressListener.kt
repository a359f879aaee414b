/*
 * Mirrors the chapter seek bar as a 1-based "current/total" label and forwards progress to
 * menuListener only when the user moves the bar.
 */
package app.framework.common.ui.reader

import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ReaderProgressListener(
    private val settingView: ReaderSettingView
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // For example, progress 4 with max 19 shows "5/20". The label also updates when progress
        // is set in code.
        settingView.nightThemeText.text = "${progress + 1}/${
        settingView.progressSeekBar.max + 1}"
        if (fromUser) {
            val listener = settingView.menuListener
            if (listener != null) {
                settingView.progressSeekBar.max
                listener.onProgressChanged(progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // NOP
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The seek bar is reported to the Sensors Data auto-tracker as a click when the drag ends.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
