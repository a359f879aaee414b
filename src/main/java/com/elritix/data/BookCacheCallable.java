/*
 * Builds, when called, a Single for one book's details, choosing between a cached database row and
 * a remote fetch. The cached entity is served only while it is within the expiry window, no remote
 * load was forced and its bookUpdateState flag is false. Otherwise the API request is composed,
 * mapped through a MultiCallback, and on error resumes through a SwitchCallback holding the cached
 * row. Both paths end with the same ModelMapper.MAPPER_15 mapping.
 */
package com.elritix.data;

import app.api.ApiService;
import app.framework.common.MultiCallback;
import app.framework.common.ui.activitycenter.SwitchCallback;
import com.elritix.common.transform.ExceptionTransform;
import app.data.mapper.ModelMapper;
import app.bookshelf.AppDatabaseProvider;
import app.ads.BookEntity;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class BookCacheCallable implements Callable {
    public final BookDataRepository repository;
    public final int bookId;
    public final boolean forceRemote;

    public BookCacheCallable(BookDataRepository bookDataRepository, int n, boolean b) {
        this.repository = bookDataRepository;
        this.bookId = n;
        this.forceRemote = b;
    }

    @Override
    public final Object call() {
        final BookDataRepository this$0 = this.repository;
        final int $bookId = this.bookId;
        final boolean $forceRemote = this.forceRemote;
        final BookEntity entityBook = ((AppDatabaseProvider) this$0.session.assetPackStore.c).database.cacheStore().getItem($bookId);
        if(entityBook != null) {
            final long bookUpdateTime = entityBook.bookUpdateTime;
            // bookUpdateTime is in seconds, hence the multiplication by 1000. For example, a
            // stored 1000 s becomes 1,000,000 ms, so with a 60,000 ms expiry the cache is used
            // until the clock passes 1,060,000 ms.
            if(System.currentTimeMillis() - bookUpdateTime * 1000L <= this$0.cacheExpiryMillis && !$forceRemote && !entityBook.bookUpdateState) {
                final Single readerCommentSource = Single.just(entityBook).map(ModelMapper.MAPPER_15);
                return readerCommentSource;
            }
        }
        final Single request = ((ApiService) this$0.session.requestClient.e).fetchBookShow($bookId);
        final ExceptionTransform transform = ExceptionTransform.INSTANCE;
        // The error handler receives entityBook, which is null when the database had no row for
        // this book.
        final Single readerCommentSource2 = request.compose(androidx.appcompat.widget.i_2.d).map(new MultiCallback(this$0, 19))
                .onErrorResumeNext(new SwitchCallback(entityBook, 0)).map(ModelMapper.MAPPER_15);
        return readerCommentSource2;
    }
}
