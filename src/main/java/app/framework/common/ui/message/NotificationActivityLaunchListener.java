/*
 * Click listener that launches the notification fragment's result launcher with the intent for
 * type 1, then records the click for analytics. If the launcher field is still null, it throws an
 * UninitializedPropertyAccessException named registerForActivityResult and the click is not
 * tracked.
 */
package app.framework.common.ui.message;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class NotificationActivityLaunchListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    @Override
    public final void onClick(View view) {
        NotificationFragment fragment = this.fragment;
        NotificationFragment.Companion companion = NotificationFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The launcher has to be assigned before any click reaches this listener.
        ActivityResultLauncher<Intent> launcher = fragment.loginLauncher;
        if (launcher != null) {
            launcher.launch(fragment.createTypeIntent(1));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("registerForActivityResult");
        throw null;
    }

    public NotificationActivityLaunchListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }
}
