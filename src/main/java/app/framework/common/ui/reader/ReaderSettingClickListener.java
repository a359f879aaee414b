/*
 * Handles two reader-setting buttons, chosen by the mode given at construction. Mode 0 opens the
 * catalog through the setting view's menu listener, and any other mode lowers the font size seek
 * bar by one step. Both then report the click to the auto-tracker.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.widgets.SegmentSeekBar;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ReaderSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final ReaderSettingView settingView;

    public ReaderSettingClickListener(ReaderSettingView readerSettingView, int i) {
        this.mode = i;
        this.settingView = readerSettingView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    ReaderSettingView settingView = this.settingView;
                    ReaderSettingView.MenuEventListener listener = settingView.menuListener;
                    if (listener != null) {
                        // Nothing happens without a listener.
                        listener.onCatalogClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    ReaderSettingView settingView = this.settingView;
                    SegmentSeekBar seekBar = settingView.fontProgress;
                    // Step down by one, never below 1
                    seekBar.setProgress(seekBar.getProgress() > 1 ? settingView.fontProgress.getProgress() - 1 : 1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
