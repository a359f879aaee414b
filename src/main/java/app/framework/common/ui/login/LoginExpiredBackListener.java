/*
 * Click listener for the login-expired alert's back button: it sends a back press to the owning
 * activity, then reports the dialog click to the analytics auto-track helper.
 */
package app.framework.common.ui.login;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LoginExpiredBackListener implements DialogInterface.OnClickListener {
    public final LoginExpiredAlertActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoginExpiredAlertActivity activity = this.activity;
        int noValue = LoginExpiredAlertActivity.NO_VALUE;
        // Throws if the listener was built with a null activity, before any back press or tracking
        // happens.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public LoginExpiredBackListener(LoginExpiredAlertActivity activity) {
        this.activity = activity;
    }
}
