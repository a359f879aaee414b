/*
 * Click handler for a permission dialog on the feedback screen. Depending on
 * hasStoragePermissions(), it either requests the fragment's permissions or opens the app's system
 * details screen. In both cases it then reports the click to the analytics auto-track helper.
 */
package app.framework.common.ui.feedback.submit;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Arrays;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final SubmitFeedBackFragment fragment;

    public PermissionDialogClickListener(SubmitFeedBackFragment submitFeedBackFragment) {
        this.fragment = submitFeedBackFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SubmitFeedBackFragment submitFeedBackFragment = this.fragment;
        SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
        Intrinsics.checkNotNullParameter(submitFeedBackFragment, "this$0");
        // When this returns true, the fragment's permissions array is requested with request code
        // 1; a null array throws instead.
        if (submitFeedBackFragment.hasStoragePermissions()) {
            String[] strArr = submitFeedBackFragment.permissions;
            if (strArr != null) {
                submitFeedBackFragment.requestPermissions(strArr, 1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("array");
                throw null;
            }
        } else {
            // Builds a URI of the form package:<app package name> so the settings screen opens on
            // this app's details.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            String format = String.format("package:%s", Arrays.copyOf(new Object[]{submitFeedBackFragment.requireActivity().getPackageName()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            intent.setData(Uri.parse(format));
            submitFeedBackFragment.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
