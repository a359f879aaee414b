package app.framework.common.ui.payment;

import com.airbnb.epoxy.k0_2;

import functions.Function;
import app.model.PaymentResult;
import resource.Resource;

/**
 * Sets the incoming PaymentResult's tip to the order's channel in place and returns it inside a
 * Resource.
 */
public final class OrderAttachMapper implements Function {
    public final CompleteOrder order;

    @Override
    public final Object apply(Object obj) {
        CompleteOrder order = this.order;
        PaymentResult it = (PaymentResult) obj;
        k0_2.n(order, "$order");
        k0_2.n(it, "it");
        it.setTip(order.channel);
        return new Resource(it);
    }

    public OrderAttachMapper(CompleteOrder completeOrder) {
        this.order = completeOrder;
    }
}
