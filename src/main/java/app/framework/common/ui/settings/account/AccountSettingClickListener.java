/*
 * Routes clicks on the account settings screen by the kind given at construction. Kind 0 goes back
 * through the hosting activity. Any other kind reads the Google switch and either asks to unlink
 * or starts a Google login behind a loading dialog. The link path needs the fragment's binding and
 * mLoadingDialog to be set before a click arrives, because both are checked and throw when absent.
 */
package app.framework.common.ui.settings.account;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

import app.dialog.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.snsauth.AuthType;

import app.ui.binding.BindAccountBinding;

public final class AccountSettingClickListener implements View.OnClickListener {
    // 0: go back, otherwise: unlink or link the Google account
    public final int kind;
    public final AccountSettingFragment fragment;

    public AccountSettingClickListener(AccountSettingFragment accountSettingFragment, int i) {
        this.kind = i;
        this.fragment = accountSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        // One listener class serves several buttons, and only 0 has its own branch, so any other
        // value, such as 1 or 7, takes the link path.
        switch (this.kind) {
            case 0:
                Fragment fragment = this.fragment;
                int i = AccountSettingFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity2 = fragment.getActivity();
                // getActivity returns null once the fragment is detached, so in that case the back
                // press is skipped instead of failing.
                if (activity2 != null) {
                    activity2.onBackPressed();
                    break;
                }
                break;
            default:
                AccountSettingFragment accountSettingFragment = this.fragment;
                int i2 = AccountSettingFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(accountSettingFragment, "this$0");
                ViewBinding viewBinding = accountSettingFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                // A checked switch is read as an already linked account, so the click opens the
                // unlink confirmation instead of starting a login.
                if (((BindAccountBinding) viewBinding).googleSwitch.isChecked()) {
                    accountSettingFragment.showUnbindDialog("google");
                } else {
                    LoadingDialog loadingDialog = accountSettingFragment.mLoadingDialog;
                    if (loadingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                    String string = accountSettingFragment.getString(R.string.account_linking);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.account_linking)");
                    // The message is stored before show() so that the dialog appears with the
                    // linking text.
                    loadingDialog.pendingMessage = string;
                    LoadingDialog loadingDialog2 = accountSettingFragment.mLoadingDialog;
                    if (loadingDialog2 != null) {
                        loadingDialog2.show();
                        // The dialog is shown first so it is already visible while the Google
                        // login runs.
                        accountSettingFragment.getMAuthManager().login(AuthType.AUTH_TYPE_GOOGLE);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                        throw null;
                    }
                }
                break;
        }
        // This runs after the switch, so the click is tracked for both branches, even when no
        // activity was found.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
