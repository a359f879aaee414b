/*
 * Adapts RxJava's Action interface so one class can run one of several view-model callbacks,
 * chosen by the integer kind given at construction. The owner is cast to the view-model type that
 * its kind expects, so a mismatched pair fails with a ClassCastException only when run is called.
 */
package app.framework.common.ui.profile;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.search.hint.SearchHintViewModel;
import app.framework.common.ui.settings.account.AccountSettingViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class ProfileActionRunnable implements Action {
    public final int kind;
    public final ViewModel owner;

    public ProfileActionRunnable(ViewModel viewModel, int i) {
        this.kind = i;
        this.owner = viewModel;
    }

    @Override // Action
    public final void run() {
        // Kind 0 emits a cancel event from the profile model and kind 1 clears saved search
        // history. Every other value reloads the account user, passing false.
        switch (this.kind) {
            case 0:
                ProfileViewModel this$0 = (ProfileViewModel) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.eventSubject.onNext(ProfileEvent.Cancelled.INSTANCE);
                return;
            case 1:
                SearchHintViewModel this$02 = (SearchHintViewModel) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.repository.clearSearchHistory();
                return;
            default:
                AccountSettingViewModel this$03 = (AccountSettingViewModel) this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.loadUser(false);
                return;
        }
    }
}
