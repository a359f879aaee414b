/*
 * Consumer for PaymentDialogViewModel, chosen by kind. Kind 0 saves a record in orderRepository
 * for each PurchaseInfo in the incoming list. Any other kind forwards a Resource to
 * balanceSubject.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.internal.Intrinsics;

import app.payment.model.PurchaseInfo;
import io.reactivex.functions.Consumer;
import app.resource.Resource;

import java.util.List;

public final class PaymentListConsumer implements Consumer {
    public final int kind;
    public final PaymentDialogViewModel owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentDialogViewModel paymentDialogViewModel = this.owner;
                List<PurchaseInfo> list = (List) obj;
                Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
                // A null list fails this check with an exception before the loop. An empty list
                // saves nothing.
                Intrinsics.checkNotNullExpressionValue(list, "list");
                for (PurchaseInfo purchaseInfo : list) {
                    // Records are saved one per purchase, in list order, with sku, token and
                    // channel and the fourth argument left null.
                    paymentDialogViewModel.orderRepository.saveRecord(purchaseInfo.skuId, purchaseInfo.purchaseToken, purchaseInfo.channel, null);
                }
                return;
            default:
                PaymentDialogViewModel paymentDialogViewModel2 = this.owner;
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(paymentDialogViewModel2, "this$0");
                paymentDialogViewModel2.balanceSubject.onNext(it);
                return;
        }
    }

    public PaymentListConsumer(PaymentDialogViewModel paymentDialogViewModel, int kind) {
        this.kind = kind;
        this.owner = paymentDialogViewModel;
    }
}
