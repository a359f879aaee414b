package app.framework.common.ui.payment;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.resource.Resource;

/**
 * The success half of PaymentResultConsumer's kind 0: a channel's loaded products go to
 * productsSubject, and the channel code and name pair to purchaseSubject. Only kind 0 is made.
 */
public final class ChannelProductsCallback implements Consumer<Object> {
    public final int kind;
    public final PaymentViewModel owner;
    public final String channel;
    public final String channelName;

    public ChannelProductsCallback(PaymentViewModel paymentViewModel, String channel, String channelName, int kind) {
        this.owner = paymentViewModel;
        this.channel = channel;
        this.channelName = channelName;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object products) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(channel, "$channelCode");
        Intrinsics.checkNotNullParameter(channelName, "$channelName");
        owner.productsSubject.onNext((Resource<List<SkuWrapper>>) products);
        owner.purchaseSubject.onNext(new Resource<>(new Pair<>(channel, channelName)));
    }
}
