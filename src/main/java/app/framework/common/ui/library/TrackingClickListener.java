/*
 * Acts as a shared, stateless click listener, reached through INSTANCE, that only reports the
 * clicked view to Sensors auto-tracking and does nothing else.
 */
package app.framework.common.ui.library;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TrackingClickListener implements View.OnClickListener {
    public static final TrackingClickListener INSTANCE = new TrackingClickListener();

    public TrackingClickListener() {
    }

    @Override
    public final void onClick(View item) {
        int position = LibraryFragment.DEFAULT_POSITION;
        SensorsDataAutoTrackHelper.trackViewOnClick(item);
    }
}
