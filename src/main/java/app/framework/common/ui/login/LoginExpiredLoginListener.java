/*
 * Click listener for the login-expired alert's login button: it opens LoginActivity for a result,
 * then reports the dialog click to the analytics auto-track helper.
 */
package app.framework.common.ui.login;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LoginExpiredLoginListener implements DialogInterface.OnClickListener {
    public final LoginExpiredAlertActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoginExpiredAlertActivity activity = this.activity;
        int noValue = LoginExpiredAlertActivity.NO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The login screen's result comes back to this activity's onActivityResult with request
        // code 100.
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 100);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public LoginExpiredLoginListener(LoginExpiredAlertActivity activity) {
        this.activity = activity;
    }
}
