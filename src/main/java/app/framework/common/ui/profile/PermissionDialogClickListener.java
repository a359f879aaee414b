package app.framework.common.ui.profile;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Arrays;

/**
 * Handles the positive button of the permission dialog: asks for the permissions again,
 * or sends the user to the settings when they can no longer be requested.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final ProfileFragment fragment;
    public final String[] permissions;

    public PermissionDialogClickListener(ProfileFragment fragment, String[] permissions) {
        this.fragment = fragment;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!fragment.isPermissionBlocked()) {
            // A copy is passed, so the permission request does not share the stored array.
            String[] requested = Arrays.copyOf(permissions, permissions.length);
            // Request code 1 identifies this request in the fragment's permission result callback.
            fragment.requestPermissions(requested, 1);
        } else {
            fragment.openPermissionSettings();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
