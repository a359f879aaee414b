/*
 * Closes the host activity when its view is tapped, then reports the click.
 */
package app.framework.common.ui.comment;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class FinishOnClickListener implements View.OnClickListener {
    public final CommentFragment fragment;

    public FinishOnClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // ActivityCompat.finishAfterTransition lets any activity exit transition run before
        // finishing where the platform supports it. Otherwise it simply finishes.
        ActivityCompat.finishAfterTransition(fragment.requireActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
