/*
 * Converts reset-password outcomes into presenter subjects. Branch 0 turns a Throwable into a
 * Message code and description for errorSubject. Any other branch forwards a Boolean result to
 * resetResultSubject.
 */
package app.framework.common.ui.settings.email.resetpwd;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.PublishSubject;

import app.model.Message;

import io.reactivex.functions.Consumer;

import util.ToastUtils;

public final class ResetPwdErrorConsumer implements Consumer {
    // Selects which callback this consumer runs.
    public final int branch;
    public final ResetPwdPresenter viewModel;

    public ResetPwdErrorConsumer(ResetPwdPresenter resetPwdPresenter, int i) {
        this.branch = i;
        this.viewModel = resetPwdPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0: {
                ResetPwdPresenter resetPwdPresenter = this.viewModel;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(resetPwdPresenter, "this$0");
                PublishSubject<Message> publishSubject = resetPwdPresenter.errorSubject;
                Intrinsics.checkNotNullExpressionValue(th, "it");
                // parseError runs twice on the same throwable, once for the code and once for the
                // description. The two results are combined into one Message.
                publishSubject.onNext(new Message(ToastUtils.parseError(th).getCode(), ToastUtils.parseError(th).getDesc()));
                return;
            }
            default: {
                ResetPwdPresenter resetPwdPresenter = this.viewModel;
                Boolean result = (Boolean) obj;
                Intrinsics.checkNotNullParameter(resetPwdPresenter, "this$0");
                // The Boolean is forwarded unchanged, with no null check.
                resetPwdPresenter.resetResultSubject.onNext(result);
                return;
            }
        }
    }
}
