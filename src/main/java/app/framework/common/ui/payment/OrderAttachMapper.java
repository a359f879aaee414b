/*
 * Maps a PaymentResult emitted by an RxJava stream into a Resource, after setting the captured
 * order's channel on it through setTip.
 */
package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;
import app.model.PaymentResult;
import app.resource.Resource;

public final class OrderAttachMapper implements Function {
    public final CompleteOrder order;

    @Override
    public final Object apply(Object obj) {
        CompleteOrder order = this.order;
        PaymentResult it = (PaymentResult) obj;
        Intrinsics.checkNotNullParameter(order, "$order");
        Intrinsics.checkNotNullParameter(it, "it");
        // The channel is set before wrapping, so the returned Resource holds a result that already
        // carries the order's channel.
        it.setTip(order.channel);
        return new Resource(it);
    }

    public OrderAttachMapper(CompleteOrder completeOrder) {
        this.order = completeOrder;
    }
}
