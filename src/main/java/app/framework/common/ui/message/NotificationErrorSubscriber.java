/*
 * Consumer with two roles picked by type. Type 0 hands an int array to
 * NotificationFragment.onDeleted. Any other type turns a Throwable into a Message for
 * NotificationViewModel's message subject.
 */
package app.framework.common.ui.message;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import app.model.Message;
import util.ToastUtils;

public final class NotificationErrorSubscriber implements Consumer {
    public final int type;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                ((NotificationFragment) this.target).onDeleted((int[]) obj);
                return;
            default: {
                NotificationViewModel viewModel = (NotificationViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                io.reactivex.subjects.BehaviorSubject<Message> subject = viewModel.messageSubject;
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                // The code and the description both come from ToastUtils.parseError and are sent
                // together as one Message; because messageSubject is a BehaviorSubject, later
                // subscribers also receive this latest Message.
                int code = ToastUtils.parseError(throwable).getCode();
                String desc = ToastUtils.parseError(throwable).getDesc();
                subject.onNext(new Message(code, desc));
                return;
            }
        }
    }

    public NotificationErrorSubscriber(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
