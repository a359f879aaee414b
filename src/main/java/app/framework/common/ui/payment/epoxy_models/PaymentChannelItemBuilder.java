/*
 * Chainable setter contract for a payment-channel row model; each method returns the builder.
 */
package app.framework.common.ui.payment.epoxy_models;

import app.model.PaymentChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PaymentChannelItemBuilder {

    PaymentChannelItemBuilder onChannelSelected(Function1<? super String, Unit> listener);

    /**
     * The shown implementation stores this flag in its selectionDisabled field.
     */
    PaymentChannelItemBuilder onlyOneChannel(boolean selectionDisabled);

    PaymentChannelItemBuilder paymentChannel(PaymentChannel paymentChannel);

    PaymentChannelItemBuilder selected(boolean selected);

    PaymentChannelItemBuilder withId(CharSequence id);
}
