/*
 * On each Boolean emission, asks the captured payment client for product details of the view
 * model's skuId.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import group.deny.platform_api.payment.IPaymentClient;
import kotlin.collections.CollectionsKt;

public final class PaymentClientConsumer implements Consumer {
    public final IPaymentClient client;
    public final PaymentDialogViewModel owner;

    @Override
    public final void accept(Object obj) {
        IPaymentClient iPaymentClient = this.client;
        PaymentDialogViewModel paymentDialogViewModel = this.owner;
        // The Boolean value is ignored, so true and false both trigger the query.
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(iPaymentClient, "$this_run");
        Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
        // skuId is read at emission time, so a later change to it is picked up. The query list
        // always holds exactly one id.
        iPaymentClient.queryProductDetails(CollectionsKt.listOf(new String[]{paymentDialogViewModel.skuId}), 0);
    }

    public PaymentClientConsumer(IPaymentClient iPaymentClient, PaymentDialogViewModel paymentDialogViewModel) {
        this.client = iPaymentClient;
        this.owner = paymentDialogViewModel;
    }
}
