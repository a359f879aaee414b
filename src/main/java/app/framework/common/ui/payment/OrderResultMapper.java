/*
 * Maps an emitted PaymentResult to a Resource, with a kind selector. Each apply casts the value to
 * PaymentResult, sets the captured order's channel on it through setTip, and wraps it. Both switch
 * branches run identical steps, so kind never changes the output.
 */
package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;
import app.model.PaymentResult;
import app.resource.Resource;

public final class OrderResultMapper implements Function {
    public final int kind;
    public final CompleteOrder order;

    @Override
    public final Object apply(Object obj) {
        // Kind 0 takes the first branch. Any other kind falls to default, including the 1 that
        // OrderProductMapper passes.
        switch (this.kind) {
            case 0:
                CompleteOrder order = this.order;
                PaymentResult it = (PaymentResult) obj;
                Intrinsics.checkNotNullParameter(order, "$order");
                Intrinsics.checkNotNullParameter(it, "it");
                it.setTip(order.channel);
                return new Resource(it);
            default:
                CompleteOrder order2 = this.order;
                PaymentResult it2 = (PaymentResult) obj;
                Intrinsics.checkNotNullParameter(order2, "$order");
                Intrinsics.checkNotNullParameter(it2, "it");
                it2.setTip(order2.channel);
                return new Resource(it2);
        }
    }

    public OrderResultMapper(CompleteOrder completeOrder, int kind) {
        this.kind = kind;
        this.order = completeOrder;
    }
}
