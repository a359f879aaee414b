/*
 * Forwards brightness seek bar changes that the user makes to settingChangeListener. Changes made
 * in code are not forwarded, and the end of a drag is reported to analytics.
 */
package app.framework.common.ui.reader

import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ReaderSeekBarListener(private val settingView: ReaderSettingView) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // The value sent is read from brightnessSeekBar, not from the progress argument.
            settingView.settingChangeListener?.onBrightnessChanged(
                false,
                settingView.brightnessSeekBar.progress
            )
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // NOP
    }

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
