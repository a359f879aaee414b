/*
 * Marks one book for an update as an RxJava Action. It calls setMode with the book id on the
 * database's cacheStore, then calls clearBookUpdateState on its metricsDao. That second call
 * receives the book id and the value that the session's getBalance() returns.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;

import app.bookshelf.AppDatabaseProvider;
import io.reactivex.functions.Action;

public final class BookUpdateTask implements Action {
    public final BookDataRepository repository;
    public final int bookId;

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        // Fails fast with a Kotlin null-parameter error if the repository is missing, before any
        // database call runs.
        Intrinsics.checkNotNullParameter(repository, "this$0");
        CoreStore session = repository.session;
        com.google.android.play.core.assetpacks.r0_2 store = session.assetPackStore;
        int userId = session.getBalance();
        ((AppDatabaseProvider) store.c).database.cacheStore().setMode(bookId);
        ((AppDatabaseProvider) store.c).database.metricsDao().clearBookUpdateState(bookId, userId);
    }

    public BookUpdateTask(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }
}
