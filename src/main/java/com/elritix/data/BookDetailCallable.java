/*
 * Builds, on each call, the Single that yields one book's details. It reads the cached BookEntity
 * for bookId from the local database, then either wraps that entity or requests the book through
 * ApiService.fetchBookShow. Both paths end in ModelMapper.MAPPER_15, so subscribers get the same
 * mapped type whichever source was used.
 */
package com.elritix.data;

import com.elritix.common.transform.ExceptionTransform;

import java.util.concurrent.Callable;

import app.ads.BookEntity;
import app.api.ApiService;
import app.bookshelf.AppDatabaseProvider;
import app.data.mapper.ModelMapper;
import app.framework.common.MultiCallback;
import app.framework.common.ui.activitycenter.SwitchCallback;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class BookDetailCallable implements Callable {
    public final BookshelfRepository owner;
    public final int bookId;
    public final boolean forceRefresh;

    @Override
    public final Object call() {
        BookshelfRepository owner = this.owner;
        int bookId = this.bookId;
        boolean forceRefresh = this.forceRefresh;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The database read happens inside call, not in the constructor, so each call sees the row
        // as it is at that moment; a null entity means nothing is cached.
        BookEntity entity = ((AppDatabaseProvider) owner.dataSource.assetPackStore.c).database.cacheStore().getItem(bookId);
        Single source;
        // Use the stored book while it is still fresh, otherwise load it and fall back to the stored one
        if (entity != null && System.currentTimeMillis() - entity.bookUpdateTime * 1000L <= owner.getCacheTtlMillis() && !forceRefresh && !entity.bookUpdateState) {
            source = Single.just(entity).map(ModelMapper.MAPPER_15);
        } else {
            Single remoteSource = ((ApiService) owner.dataSource.requestClient.e).fetchBookShow(bookId);
            ExceptionTransform transform = ExceptionTransform.INSTANCE;
            // SwitchCallback is given the cached entity, which may be null when no row was stored.
            source = remoteSource.compose(androidx.appcompat.widget.i_2.d).map(new MultiCallback(owner, 20))
                    .onErrorResumeNext(new SwitchCallback(entity, 1)).map(ModelMapper.MAPPER_15);
        }
        return source;
    }

    public BookDetailCallable(BookshelfRepository owner, int bookId, boolean forceRefresh) {
        this.owner = owner;
        this.bookId = bookId;
        this.forceRefresh = forceRefresh;
    }
}
