/*
 * Builds a Flowable over one book's settings row for the current session user, choosing the query
 * when called. It first asks the settings DAO, reached through the session's asset pack store and
 * AppDatabaseProvider, whether a row exists for the user value and book id. It then returns either
 * the load query mapped with bookAndExtension or the loadDefault query mapped with the other
 * mapper.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.r0_2;

import app.bookshelf.AppDatabaseProvider;
import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public final class BookQueryCallable implements Callable {
    public final BookDataRepository repository;
    public final int bookId;

    public BookQueryCallable(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }

    @Override
    public final Object call() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;

        Intrinsics.checkNotNullParameter(repository, "this$0");
        CoreStore session = repository.session;
        r0_2 store = session.assetPackStore;
        // The value returned by getBalance() is what gets passed as the user key to exists, load
        // and loadDefault.
        int userId = session.getBalance();
        Flowable result;
        if (((AppDatabaseProvider) store.c).database.settings().exists(userId, bookId)) {
            // Each branch reads the session, store and user value again instead of reusing those
            // from the check, so the query uses whatever the session holds at that moment.
            CoreStore current = repository.session;
            r0_2 currentStore = current.assetPackStore;
            int currentUserId = current.getBalance();
            result = ((AppDatabaseProvider) currentStore.c).database.settings().load(currentUserId, bookId)
                    .map(com.applovin.exoplayer2.d.ResponseMappers.bookAndExtension);
        } else {
            CoreStore current = repository.session;
            r0_2 currentStore = current.assetPackStore;
            int currentUserId = current.getBalance();
            result = ((AppDatabaseProvider) currentStore.c).database.settings().loadDefault(currentUserId, bookId)
                    .map(com.applovin.exoplayer2.m.v_2.n);
        }

        return result;
    }
}
