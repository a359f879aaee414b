/*
 * One Observer class serves three owners, and type decides both the cast of target and the meaning
 * of each emitted value. Type 0 watches WorkManager results for MainActivity; on success it
 * invalidates the balance in ServiceLocator.store and shows the VIP daily reward dialog. Type 1
 * copies a string into a MenuDialog's title. Any other type passes an AuthResult to the
 * AuthManager's success, cancel or failure callback. A target or value of the wrong class for its
 * type fails with a ClassCastException.
 */
package app.framework.common.ui.main;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.framework.common.ui.web.MenuDialog;

import app.prediction.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import group.deny.snsauth.AuthManager;
import group.deny.snsauth.AuthResult;

import java.util.List;

import kotlin.Pair;

public final class MainObserver implements Observer {
    public final int type;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                MainActivity receiver = (MainActivity) this.target;
                List list = (List) value;
                MainActivity.HomeLauncher homeLauncher = MainActivity.HomeLauncher;
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "workInfos");
                // Only the first WorkInfo in the list is examined; an empty list does nothing.
                if (!list.isEmpty()) {
                    WorkInfo workInfo = (WorkInfo) list.get(0);
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        String title = workInfo.getOutputData().getString("OUTPUT_STR");
                        // A succeeded job with no OUTPUT_STR string neither invalidates the
                        // balance nor shows the dialog.
                        if (title != null) {
                            // The balance is invalidated on every qualifying success, even when
                            // the dialog is skipped because isLaunching is already true.
                            app.di.ServiceLocator.store.invalidateBalance();
                            if (!receiver.isLaunching) {
                                VipDailyRewardSuccessfulDialog.Companion companion = VipDailyRewardSuccessfulDialog.Companion;
                                VipDailyRewardSuccessfulDialog dialog = new VipDailyRewardSuccessfulDialog();
                                dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("dialog_title", title)));
                                dialog.show(receiver.getSupportFragmentManager(), "VipDailyRewardSuccessfulDialog");
                                // Setting isLaunching after showing the dialog keeps later
                                // successes from stacking a second dialog on this activity.
                                receiver.isLaunching = true;
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                MenuDialog receiver = (MenuDialog) this.target;
                String recommend = (String) value;
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                // Each emitted string replaces the web menu title.
                receiver.getBinding().webMenuTitle.setText(recommend);
                return;
            }
            default: {
                AuthManager receiver = (AuthManager) this.target;
                AuthResult authResult = (AuthResult) value;
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                // A null result, including the null written back below, is skipped.
                if (authResult != null) {
                    if (authResult instanceof AuthResult.Succeed) {
                        // Each callback is optional; when it is null the result is dropped but
                        // still cleared.
                        Function2 onSuccess = receiver.onSuccess;
                        if (onSuccess != null) {
                            AuthResult.Succeed success = (AuthResult.Succeed) authResult;
                            onSuccess.invoke(success.getToken(), success.getAuthType());
                        }
                    } else if (authResult instanceof AuthResult.Canceled) {
                        Function2 onCancel = receiver.onCancel;
                        if (onCancel != null) {
                            AuthResult.Canceled cancel = (AuthResult.Canceled) authResult;
                            onCancel.invoke(cancel.getErrorCode(), cancel.getAuthType());
                        }
                    } else if (authResult instanceof AuthResult.Failure) {
                        Function2 onError = receiver.getOnFailure();
                        if (onError != null) {
                            AuthResult.Failure error = (AuthResult.Failure) authResult;
                            onError.invoke(error.getErrorCode(), error.getAuthType());
                        }
                    }
                    // Clear the handled result so it is not delivered again
                    receiver.getAuthFragment().getViewModel().getResult().setValue(null);
                }
                return;
            }
        }
    }

    public MainObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
