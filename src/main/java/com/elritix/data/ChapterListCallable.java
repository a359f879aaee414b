/*
 * Supplies a book's chapter list as a Single. It converts the cached simple chapter models one by
 * one unless a remote load is forced or the cache is empty. The remote path fetches the catalog
 * from offset 0, hands the response to BookCatalogConsumer on success, and maps it with
 * ChapterMapper. On error it resumes through GenreSource, which is given the cached list, possibly
 * empty.
 */
package com.elritix.data;

import app.api.ApiService;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.network.model.SimpleChapterModel;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChapterListCallable implements Callable {
    public final BookDataRepository repository;
    public final int bookId;
    public final boolean forceRemote;

    public ChapterListCallable(BookDataRepository bookDataRepository, int n, boolean b) {
        this.repository = bookDataRepository;
        this.bookId = n;
        this.forceRemote = b;
    }

    @Override
    public final Object call() {
        final BookDataRepository this$0 = this.repository;
        final int $bookId = this.bookId;
        final boolean $forceRemote = this.forceRemote;
        List chapterModels = this$0.session.cacheClient.getChapterList($bookId);
        if(chapterModels == null) {
            // A null cache result becomes an empty list, so the cache branch is skipped and the
            // network is used.
            chapterModels = EmptyList.INSTANCE;
        }
        final List list = chapterModels;
        Single o;
        if(!$forceRemote && !list.isEmpty()) {
            // list is a Collection, so the ArrayList is sized to its size; the 10 applies only to
            // non-collections.
            final ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            final Iterator iterator = list.iterator();
            while(iterator.hasNext()) {
                // Each cached model is converted with the book id attached, keeping the cached
                // order.
                result.add(com.google.android.play.core.assetpacks.u0_2.C((SimpleChapterModel) iterator.next(), $bookId));
            }
            o = Single.just(result);
        }
        else {
            final Single catalog = ((ApiService) this$0.session.requestClient.e).fetchSimpleCatalog($bookId, 0, null);
            final ExceptionTransform transform = ExceptionTransform.INSTANCE;
            o = catalog.compose(androidx.appcompat.widget.i_2.d).doOnSuccess(new BookCatalogConsumer(this$0, $bookId))
                    .map(new ChapterMapper($bookId, 0)).onErrorResumeNext(new GenreSource(list, $bookId, 0));
        }
        return o;
    }
}
