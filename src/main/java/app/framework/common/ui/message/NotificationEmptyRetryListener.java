/*
 * Retry action for the notification list's empty state: it resets the fragment's state helper,
 * asks the view model to refresh, then records the click. If stateHelper has not been set, it
 * throws an UninitializedPropertyAccessException named mStateHelper before any reset, refresh or
 * tracking.
 */
package app.framework.common.ui.message;

import android.view.View;

import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class NotificationEmptyRetryListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    @Override
    public final void onClick(View view) {
        NotificationFragment fragment = this.fragment;
        NotificationFragment.Companion companion = NotificationFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DefaultStateHelper defaultStateHelper = fragment.stateHelper;
        if (defaultStateHelper != null) {
            // Reset comes before refresh, so whatever state the refresh produces is applied to a
            // freshly reset helper.
            defaultStateHelper.reset();
            fragment.getViewModel().refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
        throw null;
    }

    public NotificationEmptyRetryListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }
}
