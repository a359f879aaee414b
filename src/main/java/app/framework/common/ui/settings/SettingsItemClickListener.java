/*
 * Handles two click actions of the settings screen, chosen by clickType. Value 0 opens the system
 * notification settings for this app. Any other value asks the fragment's in-app update lifecycle
 * to complete an update. Both paths then report the click to the analytics auto-track helper.
 */
package app.framework.common.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final int clickType;
    public final SettingsFragment fragment;

    public SettingsItemClickListener(SettingsFragment settingsFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                int settingsMarker = SettingsFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Opens the system notification settings of this app
                Intent intent = new Intent();
                // From API 26 the package goes in the android.provider.extra.APP_PACKAGE extra.
                // Older releases get the app_package and app_uid extras instead. A detached
                // fragment has no context, so each extra becomes null rather than throwing.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context context = settingsFragment.getContext();
                    String packageName = context == null ? null : context.getPackageName();
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                    // NEW_TASK is added only on the API 26+ path; the older path starts the
                    // activity without it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context packageContext = settingsFragment.getContext();
                    intent.putExtra("app_package", packageContext == null ? null : packageContext.getPackageName());
                    Context uidContext = settingsFragment.getContext();
                    ApplicationInfo applicationInfo;
                    // The uid is boxed to Integer so that a missing context or ApplicationInfo can
                    // be stored as null.
                    intent.putExtra("app_uid", (uidContext == null || (applicationInfo = uidContext.getApplicationInfo()) == null) ? null : Integer.valueOf(applicationInfo.uid));
                }
                settingsFragment.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                SettingsFragment updateFragment = this.fragment;
                int updateMarker = SettingsFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(updateFragment, "this$0");
                // The lifecycle object is fetched at click time, so whichever one the fragment
                // currently holds receives completeUpdate.
                updateFragment.getInAppUpdateLifecycle().completeUpdate();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
