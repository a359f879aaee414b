/*
 * Consumer that delivers page-state Resources by type: type 0 passes each one straight to
 * NotificationFragment.onPageState, and any other type pushes it into NotificationViewModel's
 * pageState subject.
 */
package app.framework.common.ui.message;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import app.resource.Resource;

public final class NotificationSubscriber implements Consumer {
    public final int type;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                ((NotificationFragment) this.target).onPageState((Resource) obj);
                return;
            default: {
                NotificationViewModel viewModel = (NotificationViewModel) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Whatever subscribes to pageState receives this Resource as its next value.
                viewModel.pageState.onNext(resource);
                return;
            }
        }
    }

    public NotificationSubscriber(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
