package app.framework.common.ui.settings.email.resetpwd;

import com.airbnb.epoxy.k0_2;

import io.reactivex.subjects.PublishSubject;

import app.model.Message;
import app.model.User;

import reactive.Consumer;

import utils.ToastUtils;

/**
 * Branch 0 forwards a User to userSubject. Any other branch turns a Throwable into a Message on
 * errorSubject.
 */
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
                k0_2.n(resetPwdPresenter, "this$0");
                resetPwdPresenter.userSubject.onNext(user);
                return;
            }
            default: {
                ResetPwdPresenter resetPwdPresenter = this.viewModel;
                Throwable th = (Throwable) obj;
                k0_2.n(resetPwdPresenter, "this$0");
                PublishSubject<Message> publishSubject = resetPwdPresenter.errorSubject;
                k0_2.m(th, "it");
                // Code and desc come from two separate parseError calls on the same throwable.
                // errorSubject is a PublishSubject, so only current subscribers get this message.
                publishSubject.onNext(new Message(ToastUtils.parseError(th).getCode(), ToastUtils.parseError(th).getDesc()));
                return;
            }
        }
    }
}
