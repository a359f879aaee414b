package app.framework.common.ui.settings;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Any checked change launches the ensureListeners coroutine. checkedId is not handed to the
 * coroutine, only to analytics.
 */
public final class SettingsRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public SettingsRadioCheckListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SettingsFragment settingsFragment = this.fragment;
        int settingsMarker = SettingsFragment.INIT_MARKER;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        kotlinx.coroutines.f_2.c(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(settingsFragment), null, null, new SettingsFragment$ensureListeners$8$1(settingsFragment, null), 3);
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }
}
