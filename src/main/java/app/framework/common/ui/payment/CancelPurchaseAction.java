package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

/**
 * Drops the stored purchase of a cancelled payment: the sku and channel pair captured at
 * construction, removed from the purchase repository's store when run.
 */
public final class CancelPurchaseAction implements Action {
    public final String channel;
    public final PaymentViewModel owner;
    public final String skuId;

    public CancelPurchaseAction(PaymentViewModel paymentViewModel, String skuId, String channel) {
        this.owner = paymentViewModel;
        this.skuId = skuId;
        this.channel = channel;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(skuId, "$skuId");
        Intrinsics.checkNotNullParameter(channel, "$channel");
        owner.purchaseRepository.coreStore.local.getDatabase().keyValueDao().deleteOrder(skuId, channel);
    }
}
