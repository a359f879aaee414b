package app.framework.common.ui.settings;

import android.widget.CompoundButton;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Any checked change wipes the app's data and restarts it (SettingsFragment.restartClean). checkedId
 * is not used, only handed to analytics.
 */
public final class SettingsRadioCheckListener implements RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public SettingsRadioCheckListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SettingsFragment settingsFragment = this.fragment;
        int settingsMarker = SettingsFragment.INIT_MARKER;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        settingsFragment.restartClean();
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }

    /** The environment switch: any change does the same. */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.restartClean();
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }
}
