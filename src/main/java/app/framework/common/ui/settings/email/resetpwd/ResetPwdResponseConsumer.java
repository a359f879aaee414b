/*
 * Routes a loaded User or a failure to the reset-password presenter. Branch 0 publishes the User
 * on userSubject. Any other branch converts the Throwable into a Message on errorSubject.
 */
package app.framework.common.ui.settings.email.resetpwd;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.PublishSubject;

import app.model.Message;
import app.model.User;

import io.reactivex.functions.Consumer;

import util.ToastUtils;

public final class ResetPwdResponseConsumer implements Consumer {
    // Selects which callback this consumer runs.
    public final int branch;
    public final ResetPwdPresenter viewModel;

    public ResetPwdResponseConsumer(ResetPwdPresenter resetPwdPresenter, int i) {
        this.branch = i;
        this.viewModel = resetPwdPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0: {
                ResetPwdPresenter resetPwdPresenter = this.viewModel;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(resetPwdPresenter, "this$0");
                // The User is forwarded unchanged. The checks cover only the presenter, not the
                // User itself.
                resetPwdPresenter.userSubject.onNext(user);
                return;
            }
            default: {
                ResetPwdPresenter resetPwdPresenter = this.viewModel;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resetPwdPresenter, "this$0");
                PublishSubject<Message> publishSubject = resetPwdPresenter.errorSubject;
                Intrinsics.checkNotNullExpressionValue(th, "it");
                // ToastUtils.parseError is called separately for the code and for the description,
                // and the pair becomes the published Message.
                publishSubject.onNext(new Message(ToastUtils.parseError(th).getCode(), ToastUtils.parseError(th).getDesc()));
                return;
            }
        }
    }
}
