/*
 * Passes a map from a stream to the reader cache's saveChapterMap for the chapter id and book id
 * this consumer was built with. The call also gets the current time in milliseconds and the
 * session's getBalance value.
 */
package com.elritix.data;

import java.util.Map;

import io.reactivex.functions.Consumer;
import app.util2.ReaderCache;

public final class BookCommentConsumer implements Consumer {
    public final BookDataRepository repository;
    public final int chapterId;
    public final int bookId;

    @Override
    public final void accept(Object obj) {
        BookDataRepository repository = this.repository;
        int i = this.chapterId;
        int i2 = this.bookId;
        Map map = (Map) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        ReaderCache cache = repository.session.cacheClient;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(map, "it");

        long now = System.currentTimeMillis();
        int userId = repository.session.getBalance();
        // The chapter id goes first, then the book id, matching the constructor's order.
        cache.saveChapterMap(i, i2, map, now, userId);
    }

    public BookCommentConsumer(BookDataRepository repository, int chapterId, int bookId) {
        this.repository = repository;
        this.chapterId = chapterId;
        this.bookId = bookId;
    }
}
