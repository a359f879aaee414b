/*
 * Shared stateless click listener whose only effect is to report the tapped view to the analytics
 * auto-track helper; it performs no other action.
 */
package app.framework.common.ui.login.email;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class EmailVerifyCodeClickListener implements View.OnClickListener {
    public static final EmailVerifyCodeClickListener INSTANCE =
            new EmailVerifyCodeClickListener();

    @Override
    public final void onClick(View view) {
        int stateInitial = LoginEmailVerifyCodeFragment.STATE_INITIAL;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
