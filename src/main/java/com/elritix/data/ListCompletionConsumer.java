/*
 * Handles a failure of a load whose data may already have been delivered. It reports the Throwable
 * to the emitter only when the payload captured at construction holds nothing, and otherwise
 * completes the emitter. Kind 0 expects a RecommendModel and checks its books. Any other kind
 * expects a NewGenreListModel and checks it for null.
 */
package com.elritix.data;

import com.elritix.data.network.model.NewGenreListModel;
import com.elritix.data.network.model.RecommendModel;
import io.reactivex.functions.Consumer;
import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;

import java.util.Collection;

public final class ListCompletionConsumer implements Consumer {
    public final int kind;
    public final Object payload;
    public final ObservableEmitter emitter;

    @Override
    public final void accept(final Object obj) {
        switch (this.kind) {
            case 0: {
                final RecommendModel recommendModel = (RecommendModel) this.payload;
                final Emitter emitter = this.emitter;
                // obj is the failure itself, not data.
                final Throwable th = (Throwable) obj;
                final Collection books = recommendModel.books;
                // For example, a model with three books turns the error into onComplete, so
                // subscribers keep what they already received.
                if (books == null || books.isEmpty()) {
                    emitter.onError(th);
                    return;
                }
                emitter.onComplete();
                return;
            }
            default: {
                final NewGenreListModel newGenreListModel = (NewGenreListModel) this.payload;
                final Emitter emitter2 = this.emitter;
                final Throwable th2 = (Throwable) obj;
                // Here only a null payload counts as empty; an empty genre model still completes.
                if (newGenreListModel == null) {
                    emitter2.onError(th2);
                    return;
                }
                emitter2.onComplete();
            }
        }
    }

    public ListCompletionConsumer(Object payload, ObservableEmitter observableEmitter, int n) {
        this.kind = n;
        this.payload = payload;
        this.emitter = observableEmitter;
    }
}
