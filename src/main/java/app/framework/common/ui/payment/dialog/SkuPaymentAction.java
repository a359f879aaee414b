/*
 * Action that, when run, deletes the stored order for the captured skuId and channel through the
 * key-value DAO of the order repository's local database.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class SkuPaymentAction implements Action {
    public final String channel;
    public final PaymentDialogViewModel owner;
    public final String skuId;

    @Override
    public final void run() {
        PaymentDialogViewModel paymentDialogViewModel = this.owner;
        String skuId = this.skuId;
        String channel = this.channel;
        Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
        Intrinsics.checkNotNullParameter(skuId, "$skuId");
        Intrinsics.checkNotNullParameter(channel, "$channel");
        // Deletion happens only when run is invoked, not at construction, and on whichever thread
        // invokes it.
        paymentDialogViewModel.orderRepository.coreStore.local.getDatabase().keyValueDao().deleteOrder(skuId, channel);
    }

    public SkuPaymentAction(PaymentDialogViewModel paymentDialogViewModel, String skuId, String channel) {
        this.owner = paymentDialogViewModel;
        this.skuId = skuId;
        this.channel = channel;
    }
}
