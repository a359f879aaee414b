/*
 * Payment dialog consumer, chosen by kind. Kind 0 hands a Resource to
 * PaymentDialogFragment.onChannelChecked. Any other kind filters the incoming PaymentChannels
 * against the PaymentDialogViewModel's platforms, paymentChannel and paymentType, and stores the
 * survivors in pendingItems. If any survive, it publishes them and starts payment; if none do, it
 * reports an empty load state.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import app.model.PaymentChannel;
import app.model.PaymentChannels;
import app.resource.Resource;
import resource.ResourceStatus;

import java.util.ArrayList;

public final class ChannelFilterConsumer implements Consumer {
    public final int kind;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((PaymentDialogFragment) this.owner).onChannelChecked((Resource) obj);
                return;
            default:
                PaymentDialogViewModel paymentDialogViewModel = (PaymentDialogViewModel) this.owner;
                PaymentChannels paymentChannels = (PaymentChannels) obj;
                Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
                Iterable list = paymentChannels.channels;
                ArrayList arrayList = new ArrayList();
                // Keep channels allowed by the platforms, or matching the requested channel and type.
                for (Object item : list) {
                    PaymentChannel paymentChannel = (PaymentChannel) item;
                    boolean matches = false;
                    // A single platform decides alone. With "googleplay", only the "huawei"
                    // channel is dropped; with "huawei", only "googleplay" is dropped; any other
                    // single platform keeps everything. With zero or several platforms, the
                    // requested-channel test below applies instead.
                    if (paymentDialogViewModel.platforms.size() == 1) {
                        if (paymentDialogViewModel.platforms.contains("googleplay")) {
                            if (!Intrinsics.areEqual("huawei", paymentChannel.channelCode)) {
                                matches = true;
                            }
                        } else if (paymentDialogViewModel.platforms.contains("huawei")) {
                            if (!Intrinsics.areEqual("googleplay", paymentChannel.channelCode)) {
                                matches = true;
                            }
                        } else {
                            matches = true;
                        }
                    } else if (!kotlin.text.StringsKt.isBlank(paymentDialogViewModel.paymentChannel)) {
                        if (kotlin.text.StringsKt.isBlank(paymentDialogViewModel.paymentType)) {
                            if (Intrinsics.areEqual(paymentChannel.channelCode, paymentDialogViewModel.paymentChannel)) {
                                matches = true;
                            }
                        } else if (Intrinsics.areEqual(paymentChannel.channelCode, paymentDialogViewModel.paymentChannel) && Intrinsics.areEqual(paymentChannel.paymentType, paymentDialogViewModel.paymentType)) {
                            matches = true;
                        }
                    } else {
                        // A blank paymentChannel with zero or several platforms keeps every
                        // channel.
                        matches = true;
                    }
                    if (matches) {
                        arrayList.add(item);
                    }
                }
                // pendingItems is replaced even when the filter leaves nothing.
                paymentDialogViewModel.pendingItems = arrayList;
                if (!arrayList.isEmpty()) {
                    paymentDialogViewModel.couponsSubject.onNext(arrayList);
                    PaymentChannel first = (PaymentChannel) arrayList.get(0);
                    // Payment starts at once with the first surviving channel, in the order the
                    // channels arrived.
                    paymentDialogViewModel.startPayment(first.channelCode, first.channelName, false);
                    return;
                }
                // Only an empty filter result reaches here, so the product list shows
                // LoadStateEmpty instead.
                paymentDialogViewModel.productListSubject.onNext(new Resource(ResourceStatus.LoadStateEmpty.INSTANCE));
                return;
        }
    }

    public ChannelFilterConsumer(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
