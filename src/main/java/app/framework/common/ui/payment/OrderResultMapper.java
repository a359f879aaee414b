package app.framework.common.ui.payment;

import com.airbnb.epoxy.k0_2;

import functions.Function;
import app.model.PaymentResult;
import resource.Resource;

/**
 * Both kinds behave the same: the incoming PaymentResult is changed in place, its tip set to the
 * order's channel, and that same object is returned inside a Resource.
 */
public final class OrderResultMapper implements Function {
    public final int kind;
    public final CompleteOrder order;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                CompleteOrder order = this.order;
                PaymentResult it = (PaymentResult) obj;
                k0_2.n(order, "$order");
                k0_2.n(it, "it");
                it.setTip(order.channel);
                return new Resource(it);
            default:
                CompleteOrder order2 = this.order;
                PaymentResult it2 = (PaymentResult) obj;
                k0_2.n(order2, "$order");
                k0_2.n(it2, "it");
                it2.setTip(order2.channel);
                return new Resource(it2);
        }
    }

    public OrderResultMapper(CompleteOrder completeOrder, int kind) {
        this.kind = kind;
        this.order = completeOrder;
    }
}
