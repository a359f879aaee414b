/*
 * Forwards reset-password progress to the presenter. Branch 0 passes a Message on to
 * messageSubject. Any other branch converts a Throwable into a Message on errorSubject, so
 * failures reach the same error path as in the other consumers.
 */
package app.framework.common.ui.settings.email.resetpwd;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.PublishSubject;

import app.model.Message;

import io.reactivex.functions.Consumer;

import util.ToastUtils;

public final class ResetPwdStatusConsumer implements Consumer {
    // Selects which callback this consumer runs.
    public final int branch;
    public final ResetPwdPresenter viewModel;

    public ResetPwdStatusConsumer(ResetPwdPresenter resetPwdPresenter, int i) {
        this.branch = i;
        this.viewModel = resetPwdPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0: {
                ResetPwdPresenter resetPwdPresenter = this.viewModel;
                Message message = (Message) obj;
                Intrinsics.checkNotNullParameter(resetPwdPresenter, "this$0");
                // The Message is published unchanged. Only the presenter is null-checked.
                resetPwdPresenter.messageSubject.onNext(message);
                return;
            }
            default: {
                ResetPwdPresenter resetPwdPresenter = this.viewModel;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resetPwdPresenter, "this$0");
                PublishSubject<Message> publishSubject = resetPwdPresenter.errorSubject;
                Intrinsics.checkNotNullExpressionValue(th, "it");
                // Code and description come from two separate parseError calls on the same
                // throwable and are published as one Message.
                publishSubject.onNext(new Message(ToastUtils.parseError(th).getCode(), ToastUtils.parseError(th).getDesc()));
                return;
            }
        }
    }
}
