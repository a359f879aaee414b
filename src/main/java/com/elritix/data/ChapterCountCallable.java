/*
 * Builds the Single that reports reading time. It adds the stored stat for book id 0 to the stat
 * for the given book, both looked up with the same limit, and sends the sum to the API. When the
 * sum is not positive and allowEmpty is false, it returns an error Single with
 * NoSuchElementException instead of making a request.
 */
package com.elritix.data;

import app.api.ApiService;
import app.dao.LinkDao;
import app.bookshelf.AppDatabaseProvider;
import app.ads.ReadingStat;
import io.reactivex.Single;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public final class ChapterCountCallable implements Callable {
    public final BookDataRepository repository;
    public final int bookId;
    public final int limit;
    public final boolean allowEmpty;

    public ChapterCountCallable(BookDataRepository bookDataRepository, int n, int n2, boolean b) {
        this.repository = bookDataRepository;
        this.bookId = n;
        this.limit = n2;
        this.allowEmpty = b;
    }

    @Override
    public final Object call() {
        final BookDataRepository this$0 = this.repository;
        final int $bookId = this.bookId;
        final int $limit = this.limit;
        final boolean $allowEmpty = this.allowEmpty;
        final LinkDao linkDao = ((AppDatabaseProvider) this$0.session.assetPackStore.c).database.linkDao();
        // A missing book-0 row counts as 0 seconds.
        final ReadingStat totalStat = linkDao.getStat(0, $limit);
        final int totalTime = totalStat == null ? 0 : totalStat.totalTimeSeconds;
        ReadingStat entity = linkDao.getStat($bookId, $limit);
        if (entity == null) {
            // A missing book row becomes a zero-time placeholder, so the addition below needs no
            // null check. For example, 120 s for book 0 and no row for this book reports 120.
            entity = new ReadingStat($limit, $bookId, 0, 0);
        }
        final int totalTime2 = entity.totalTimeSeconds + totalTime;
        // For example, 0 + 0 with allowEmpty false yields the error, while allowEmpty true still
        // reports 0.
        return totalTime2 <= 0 && !$allowEmpty
                ? Single.error(new NoSuchElementException())
                : ((ApiService) this$0.session.requestClient.e).reportReading(totalTime2);
    }
}
