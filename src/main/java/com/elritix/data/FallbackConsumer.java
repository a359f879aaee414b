package com.elritix.data;

import com.elritix.data.network.model.RecommendModel;

import io.reactivex.Emitter;
import io.reactivex.functions.Consumer;

/**
 * Error handler of a cached source: when the cached value was already emitted, a failed refresh
 * just ends the stream; with nothing cached the error is passed on. Variant 0 holds a
 * RecommendModel (usable when it has books), any other variant a cached model that may be null.
 */
public final class FallbackConsumer implements Consumer {
    public final Object cached;
    public final Emitter emitter;
    public final int variant;

    public FallbackConsumer(Object cached, Emitter emitter, int variant) {
        this.cached = cached;
        this.emitter = emitter;
        this.variant = variant;
    }

    @Override
    public final void accept(Object value) {
        boolean shown;
        if (variant == 0) {
            shown = cached != null && !((RecommendModel) cached).books.isEmpty();
        } else {
            shown = cached != null;
        }
        if (shown) {
            emitter.onComplete();
        } else {
            emitter.onError((Throwable) value);
        }
    }
}
