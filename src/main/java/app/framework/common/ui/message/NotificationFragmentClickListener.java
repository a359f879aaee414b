/*
 * Click listener for two controls of the notification fragment, chosen by type. Type 0 acts as
 * back: it leaves edit mode when editMode is set, and otherwise passes a back press to the host
 * activity. Any other type launches the fragment's result launcher with the intent for type 4. On
 * both paths the click is recorded for analytics only after the action.
 */
package app.framework.common.ui.message;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class NotificationFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final NotificationFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                NotificationFragment fragment = this.fragment;
                NotificationFragment.Companion companion = NotificationFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // While editMode is true, a press resets the edit UI instead of leaving the
                // screen.
                if (fragment.editMode) {
                    fragment.resetEditUi();
                } else {
                    fragment.requireActivity().onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                NotificationFragment fragment = this.fragment;
                NotificationFragment.Companion companion = NotificationFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityResultLauncher<Intent> launcher = fragment.loginLauncher;
                if (launcher != null) {
                    // createTypeIntent(4) builds the launch intent for type 4, unlike the type 1
                    // intent used by NotificationActivityLaunchListener.
                    launcher.launch(fragment.createTypeIntent(4));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    break;
                } else {
                    // When loginLauncher is null this path always ends in an exception, from
                    // Intrinsics.throwUninitializedPropertyAccessException or from throw null, and the click is not tracked.
                    Intrinsics.throwUninitializedPropertyAccessException("registerForActivityResult");
                    throw null;
                }
            }
        }
    }

    public NotificationFragmentClickListener(NotificationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
