/*
 * Serves as an RxJava Consumer for a profile view model. Kind 0 forwards a loaded VIP owner, and
 * any other kind handles an error.
 */
package app.framework.common.ui.profile;

import app.model.UserVipOwner;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ProfileErrorConsumer implements Consumer {
    public final int kind;
    public final ProfileViewModel owner;

    public ProfileErrorConsumer(ProfileViewModel profileViewModel, int i) {
        this.kind = i;
        this.owner = profileViewModel;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileViewModel this$0 = this.owner;
                UserVipOwner it = (UserVipOwner) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The loaded owner reaches subscribers of userSubject unchanged.
                this$0.userSubject.onNext(it);
                return;
            default:
                ProfileViewModel this$02 = this.owner;
                Throwable it2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The Throwable is not passed on. refreshSubject only receives a fresh Object as a
                // signal.
                this$02.refreshSubject.onNext(new Object());
                return;
        }
    }
}
