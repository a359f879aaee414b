/*
 * An RxJava Action that calls invalidateBalance on the repository's session, then passes a new
 * getBalance() value and the book id to assetPackStore.k.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class ClearBookCacheTask implements Action {
    public final BookDataRepository repository;
    public final int bookId;

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        // The invalidation runs first, so the getBalance() read below comes after it.
        repository.session.invalidateBalance();
        CoreStore session = repository.session;
        session.assetPackStore.k(session.getBalance(), bookId);
    }

    public ClearBookCacheTask(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }
}
