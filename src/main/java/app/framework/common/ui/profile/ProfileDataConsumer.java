/*
 * Serves as an RxJava Consumer for a profile view model. The integer kind picks which of the
 * model's subjects each incoming item is pushed into.
 */
package app.framework.common.ui.profile;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ProfileDataConsumer implements Consumer {
    public final int kind;
    public final ProfileViewModel owner;

    public ProfileDataConsumer(ProfileViewModel profileViewModel, int i) {
        this.kind = i;
        this.owner = profileViewModel;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        // Kind 0 expects a List and forwards it unchanged to booksSubject. Any other kind expects
        // a Boolean.
        switch (this.kind) {
            case 0:
                ProfileViewModel this$0 = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.booksSubject.onNext(list);
                return;
            default:
                ProfileViewModel this$02 = this.owner;
                Boolean value = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A fresh Object is pushed whatever the Boolean holds, so subscribers to
                // reloadSubject get only a trigger, not data.
                this$02.reloadSubject.onNext(new Object());
                return;
        }
    }
}
