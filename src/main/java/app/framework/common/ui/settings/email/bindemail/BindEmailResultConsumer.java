/*
 * Routes BindEmailViewModel stream results. Kind 0 forwards a User to the user info subject. Any
 * other kind turns a Throwable into a Message with a code and description and publishes it on the
 * click subject.
 */
package app.framework.common.ui.settings.email.bindemail;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.PublishSubject;

import app.model.Message;
import app.model.User;

import util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class BindEmailResultConsumer implements Consumer {
    // 0: publish the user, otherwise: publish the error
    public final int kind;
    public final BindEmailViewModel viewModel;

    public BindEmailResultConsumer(BindEmailViewModel bindEmailViewModel, int i) {
        this.kind = i;
        this.viewModel = bindEmailViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BindEmailViewModel bindEmailViewModel = this.viewModel;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(bindEmailViewModel, "this$0");
                bindEmailViewModel.getUserInfoSubject().onNext(user);
                return;
            default:
                BindEmailViewModel bindEmailViewModel2 = this.viewModel;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(bindEmailViewModel2, "this$0");
                PublishSubject<Message> publishSubject = bindEmailViewModel2.getClickSubject();
                Intrinsics.checkNotNullExpressionValue(th, "it");
                // parseError is called twice on the same throwable, once for the code and once for
                // the description, to fill both Message fields.
                publishSubject.onNext(new Message(ToastUtils.parseError(th).getCode(), ToastUtils.parseError(th).getDesc()));
                return;
        }
    }
}
