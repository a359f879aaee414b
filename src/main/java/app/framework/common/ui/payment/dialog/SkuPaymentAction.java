package app.framework.common.ui.payment.dialog;

import com.airbnb.epoxy.k0_2;

import functions.Action2;

public final class SkuPaymentAction implements Action2 {
    public final String channel;
    public final PaymentDialogViewModel owner;
    public final String skuId;

    @Override
    public final void run() {
        PaymentDialogViewModel paymentDialogViewModel = this.owner;
        String skuId = this.skuId;
        String channel = this.channel;
        k0_2.n(paymentDialogViewModel, "this$0");
        k0_2.n(skuId, "$skuId");
        k0_2.n(channel, "$channel");
        // Removes the stored purchase for this sku and channel pair, both captured at construction
        // rather than read from the view model when run.
        paymentDialogViewModel.orderRepository.dataSource.purchaseStore.removePurchase(skuId, channel);
    }

    public SkuPaymentAction(PaymentDialogViewModel paymentDialogViewModel, String skuId, String channel) {
        this.owner = paymentDialogViewModel;
        this.skuId = skuId;
        this.channel = channel;
    }
}
