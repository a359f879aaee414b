/*
 * Watches a WorkManager job for an action-dialog fragment. Once the job reports SUCCEEDED, the
 * fragment handles its page config for the captured page key from the app repository's dialog
 * cache. Other states, and a null cache, leave the fragment untouched.
 */
package app.framework.common;

import model.DialogCache;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import kotlin.jvm.internal.Intrinsics;

public final class WorkSucceededObserver
implements Observer {
    public final ActionDialogDelegateFragment fragment;
    public final String pageKey;

    public WorkSucceededObserver(ActionDialogDelegateFragment actionDialogDelegateFragment, String string) {
        this.fragment = actionDialogDelegateFragment;
        this.pageKey = string;
    }

    @Override
    public final void onChanged(Object object) {
        ActionDialogDelegateFragment actionDialogDelegateFragment = this.fragment;
        String string = this.pageKey;
        WorkInfo workInfo = (WorkInfo)object;
        int n = ActionDialogDelegateFragment.NONE;
        Intrinsics.checkNotNullParameter(actionDialogDelegateFragment, "this$0");
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            // The cache is fetched again on each SUCCEEDED delivery, so a repeated SUCCEEDED value
            // handles the page config again.
            DialogCache dialogCache = actionDialogDelegateFragment.getApp().getRepository();
            if (dialogCache != null) {
                actionDialogDelegateFragment.handlePageConfig(string, dialogCache);
            }
        }
    }
}
