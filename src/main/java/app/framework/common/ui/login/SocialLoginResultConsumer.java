/*
 * Routes values from a reactive stream into the social login view model's subjects, with the type
 * field choosing where they go. Type 0 treats each value as a Resource and pushes it into the
 * login-result subject. Any other type treats it as a List and pushes it into the users subject,
 * and a value of the wrong class fails the cast.
 */
package app.framework.common.ui.login;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.functions.Consumer;
import app.resource.Resource;

public final class SocialLoginResultConsumer implements Consumer {
    public final int type;
    public final SocialLoginViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0: {
                SocialLoginViewModel viewModel = this.viewModel;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getLoginResult().onNext(resource);
                break;
            }
            default: {
                SocialLoginViewModel viewModel = this.viewModel;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getUsers().onNext(list);
                break;
            }
        }
    }

    public SocialLoginResultConsumer(SocialLoginViewModel model, int type) {
        this.type = type;
        this.viewModel = model;
    }
}
