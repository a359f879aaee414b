/*
 * Handles a payment-channel request error in one of two ways. It passes the error on when no
 * channels were captured (a null model or a null or empty list) and rethrow is set. Otherwise it
 * emits one model with no channels and the flag false, then completes.
 */
package com.elritix.data;

import com.elritix.data.network.model.PaymentChannelsModel;

import java.util.Collection;

import io.reactivex.functions.Consumer;
import kotlin.collections.EmptyList;
import io.reactivex.Emitter;

public final class PaymentChannelsErrorConsumer implements Consumer {
    public final PaymentChannelsModel channels;
    public final boolean rethrow;
    public final Emitter emitter;

    @Override
    public final void accept(Object obj) {
        PaymentChannelsModel channels = this.channels;
        boolean rethrow = this.rethrow;
        Emitter d = this.emitter;
        Throwable error = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d, "$emitter");
        Collection channelsList = null;
        if (channels != null) {
            channelsList = channels.channels;
        }
        // Example: captured channels with rethrow true still produce the empty replacement rather
        // than the error.
        boolean isEmpty = channelsList == null || channelsList.isEmpty();
        if (isEmpty && rethrow) {
            d.onError(error);
        } else {
            d.onNext(new PaymentChannelsModel(EmptyList.INSTANCE, false));
            d.onComplete();
        }
    }

    public PaymentChannelsErrorConsumer(PaymentChannelsModel channels, boolean rethrow, Emitter emitter) {
        this.channels = channels;
        this.rethrow = rethrow;
        this.emitter = emitter;
    }
}
