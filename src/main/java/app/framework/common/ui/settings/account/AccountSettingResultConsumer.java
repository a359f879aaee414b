/*
 * Feeds RxJava results back into AccountSettingViewModel's subjects. Kind 0 forwards a loaded User
 * to userSubject, and any other kind wraps a Throwable as an error Resource on unbindSubject. The
 * kind decides which type each item is cast to, so pairing a consumer with the wrong stream fails
 * with ClassCastException.
 */
package app.framework.common.ui.settings.account;

import androidx.appcompat.widget.h_2;
import androidx.appcompat.widget.j_2;

import kotlin.jvm.internal.Intrinsics;

import app.model.User;

import app.resource.Resource;
import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

public final class AccountSettingResultConsumer implements Consumer {
    // 0: publish the user, otherwise: publish the error
    public final int kind;
    public final AccountSettingViewModel viewModel;

    public AccountSettingResultConsumer(AccountSettingViewModel accountSettingViewModel, int i) {
        this.kind = i;
        this.viewModel = accountSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AccountSettingViewModel accountSettingViewModel = this.viewModel;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(accountSettingViewModel, "this$0");
                accountSettingViewModel.userSubject.onNext(user);
                return;
            default:
                AccountSettingViewModel accountSettingViewModel2 = this.viewModel;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(accountSettingViewModel2, "this$0");
                // The failure is pushed as an error Resource, so observers of unbind results
                // receive it as an error status.
                accountSettingViewModel2.unbindSubject.onNext(new Resource<>(new ResourceStatus.Error(h_2.c(th, "it", th), j_2.e(th, "desc"))));
                return;
        }
    }
}
