package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsModel
import io.reactivex.ObservableEmitter
import io.reactivex.functions.BiConsumer

/**
 * Ends a payment-channel stream when the refresh request fails (a fetched answer is emitted and
 * ends the stream in PaymentResultConsumer2): the cached channels already shown stand, unless the
 * refresh was forced or none were shown, which passes the error on.
 */
class PaymentChannelEventHandler(
    private val cached: PaymentChannelsModel?,
    private val forceRefresh: Boolean,
    private val emitter: ObservableEmitter<PaymentChannelsModel>
) : BiConsumer<PaymentChannelsModel?, Throwable?> {
    override fun accept(result: PaymentChannelsModel?, error: Throwable?) {
        if (error == null) return
        if (!forceRefresh && cached != null && cached.channels.isNotEmpty()) {
            emitter.onComplete()
        } else {
            emitter.tryOnError(error)
        }
    }
}
