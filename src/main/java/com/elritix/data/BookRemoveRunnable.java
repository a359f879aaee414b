/*
 * Action that calls ensureUser() on the repository's session, then passes the getBalance() value,
 * the book id and the id array to the asset pack store's l method.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class BookRemoveRunnable implements Action {
    public final BookDataRepository repository;
    public final int bookId;
    public final int[] ids;

    public BookRemoveRunnable(BookDataRepository repository, int bookId, int[] ids) {
        this.repository = repository;
        this.bookId = bookId;
        this.ids = ids;
    }

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        int[] ids = this.ids;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        // A null ids array throws here, so nothing reaches the store in that case.
        Intrinsics.checkNotNullParameter(ids, "$ids");
        // ensureUser() is called before getBalance() is read below.
        repository.session.ensureUser();
        CoreStore session = repository.session;
        session.assetPackStore.l(session.getBalance(), bookId, ids);
    }
}
