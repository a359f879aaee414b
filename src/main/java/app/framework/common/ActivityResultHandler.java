/*
 * Passes the owning fragment's stored request code and the activity's result code to
 * onPageScrolled, then resets the stored code to -1.
 */
package app.framework.common;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler
implements ActivityResultCallback {
    public final BaseFragment owner;

    public ActivityResultHandler(BaseFragment baseFragment) {
        this.owner = baseFragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        BaseFragment baseFragment = this.owner;
        ActivityResult activityResult = (ActivityResult)object;
        int n = BaseFragment.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        Intent intent = activityResult.getData();
        baseFragment.onPageScrolled(baseFragment.resultCode, activityResult.getResultCode());
        // The reset comes after the call, so each stored code is used once. A later result with no
        // new code stored arrives with -1.
        baseFragment.resultCode = -1;
    }
}
