/*
 * One RxJava Consumer class serves both outcomes of a NickViewModel user load, chosen by type.
 * Type 0 treats the emitted value as a UserVipOwner and forwards it to userSubject. Any other type
 * treats it as a Throwable and turns it into a ProfileEvent.Error on eventSubject.
 */
package app.framework.common.ui.profile.nickname;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.common.exception.ResolvedErrorException;

import app.framework.common.ui.profile.ProfileEvent;
import app.model.UserVipOwner;

import util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class NicknameResultConsumer implements Consumer {
    // 0 handles the loaded user, anything else handles a failure.
    public final int type;
    public final NickViewModel viewModel;

    public NicknameResultConsumer(NickViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                NickViewModel nickViewModel = this.viewModel;
                UserVipOwner userVipOwner = (UserVipOwner) obj;
                Intrinsics.checkNotNullParameter(nickViewModel, "this$0");
                nickViewModel.userSubject.onNext(userVipOwner);
                return;
            default:
                NickViewModel nickViewModel2 = this.viewModel;
                // This branch must only be subscribed as an error consumer; a non-Throwable value
                // here fails the cast.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(nickViewModel2, "this$0");
                Intrinsics.checkNotNullExpressionValue(th, "throwable");
                // ToastUtils.resolveError maps the throwable to a ResolvedErrorException, and the
                // event carries that object's code and description, not the raw throwable.
                ResolvedErrorException resolved = ToastUtils.resolveError(th);
                nickViewModel2.eventSubject.onNext(new ProfileEvent.Error(resolved.getCode(), resolved.getDesc()));
                return;
        }
    }
}
