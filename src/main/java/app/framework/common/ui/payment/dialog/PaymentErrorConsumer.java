/*
 * Consumer chosen by kind. Kind 0 passes a channel list to PaymentDialogFragment.onChannelsLoaded.
 * Any other kind turns a Throwable into an error Resource on the view model's productListSubject.
 */
package app.framework.common.ui.payment.dialog;

import app.framework.common.ui.payment.SkuWrapper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import app.resource.Resource;
import resource.ResourceStatus;

import java.util.List;

public final class PaymentErrorConsumer implements Consumer {
    public final int kind;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((PaymentDialogFragment) this.owner).onChannelsLoaded((List) obj);
                return;
            default:
                PaymentDialogViewModel paymentDialogViewModel = (PaymentDialogViewModel) this.owner;
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
                io.reactivex.subjects.BehaviorSubject<Resource<List<SkuWrapper>>> subject = paymentDialogViewModel.productListSubject;
                // Both parts of the error status are derived from the throwable by helper calls,
                // the second labelled "desc". Observers of productListSubject receive the error as
                // an ordinary item.
                subject.onNext(new Resource(new ResourceStatus.Error(androidx.appcompat.widget.h_2.c(it, "it", it), androidx.appcompat.widget.j_2.e(it, "desc"))));
                return;
        }
    }

    public PaymentErrorConsumer(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
