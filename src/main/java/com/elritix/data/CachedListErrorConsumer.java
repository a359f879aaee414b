/*
 * Error handler that decides how an Emitter ends after an upstream failure: it either passes the
 * error on or emits the list it was built with and completes.
 */
package com.elritix.data;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.Emitter;
import kotlin.jvm.internal.Intrinsics;

public final class CachedListErrorConsumer implements Consumer {
    public final List items;
    /**
     * When false, an error is never passed on, even if there is nothing cached.
     */
    public final boolean failOnEmpty;
    public final Emitter emitter;

    @Override
    public final void accept(Object value) {
        Collection items = this.items;
        boolean failOnEmpty = this.failOnEmpty;
        Emitter emitter = this.emitter;
        Throwable error = (Throwable) value;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // Report the error only when there is nothing cached to show instead
        if ((items != null && !items.isEmpty() ? 0 : 1) != 0 && failOnEmpty) {
            emitter.onError(error);
        } else {
            if (items != null) {
                emitter.onNext(items);
            }
            emitter.onComplete();
        }
    }

    public CachedListErrorConsumer(List items, boolean failOnEmpty, Emitter emitter) {
        this.items = items;
        this.failOnEmpty = failOnEmpty;
        this.emitter = emitter;
    }
}
