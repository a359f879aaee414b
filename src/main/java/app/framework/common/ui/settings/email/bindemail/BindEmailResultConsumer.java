package app.framework.common.ui.settings.email.bindemail;

import com.airbnb.epoxy.k0_2;

import io.reactivex.subjects.PublishSubject;

import app.model.Message;
import model.User;

import util.ToastUtils;

import wa.g_2;

/**
 * kind 0 casts the value to User and publishes it. Any other kind casts it to Throwable and
 * publishes a Message on errorSubject.
 */
public final class BindEmailResultConsumer implements g_2 {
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
                k0_2.n(bindEmailViewModel, "this$0");
                bindEmailViewModel.userSubject.onNext(user);
                return;
            default:
                BindEmailViewModel bindEmailViewModel2 = this.viewModel;
                Throwable th = (Throwable) obj;
                k0_2.n(bindEmailViewModel2, "this$0");
                PublishSubject<Message> publishSubject = bindEmailViewModel2.errorSubject;
                k0_2.m(th, "it");
                // The code and the description both come from parseError of the same throwable.
                publishSubject.onNext(new Message(ToastUtils.parseError(th).getCode(), ToastUtils.parseError(th).getDesc()));
                return;
        }
    }
}
