/*
 * Applies a freshly received book catalog to several local stores for one book id. It records the
 * last chapter's id and title with the chapter total and a timestamp in seconds. It sets the first
 * chapter id on the user's shelf row, or inserts a default row if none exists. It then saves the
 * catalog as JSON in the book's catalog store and walks the cached catalog to reconcile cached
 * chapter details. Details whose update time no longer matches are deleted, and the rest get their
 * previous/next links rewritten when these differ from their neighbours in the list.
 */
package com.elritix.data;

import com.squareup.moshi.JsonAdapter;
import com.tencent.mmkv.MMKV;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter;
import com.elritix.data.network.model.SimpleBookCatalogModel;
import com.elritix.data.network.model.SimpleBookCatalogModelJsonAdapter;
import com.elritix.data.network.model.SimpleChapterModel;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import app.dao.SessionDao;
import app.bookshelf.AppDatabaseProvider;
import app.ads.BookLibraryEntity;
import io.reactivex.functions.Consumer;
import kotlin.collections.EmptyList;
import app.util2.ReaderCache;

/**
 * Holds the repository and book id it was built with; each accept call applies one catalog to that
 * book.
 */
public final class BookCatalogConsumer implements Consumer {
    public final BookDataRepository repository;
    public final int bookId;

    @Override
    public final void accept(Object object) throws IOException {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        SimpleBookCatalogModel catalog = (SimpleBookCatalogModel) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        List chapters = catalog.getData();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chapters, "<this>");
        // An empty chapter list yields null here, which becomes id 0 and an empty title below; for
        // chapters 11, 12, 13 the last is 13.
        SimpleChapterModel lastChapter = (SimpleChapterModel) (chapters.isEmpty() ? null : chapters.get(chapters.size() - 1));
        com.google.android.play.core.assetpacks.r0_2 databaseHolder = repository.session.assetPackStore;
        int total = catalog.total;
        int lastChapterId = lastChapter == null ? 0 : lastChapter.chapterId;
        String lastTitle;
        // A null title on an existing last chapter is also stored as empty text, so addRecord
        // never receives null.
        if (lastChapter == null || (lastTitle = lastChapter.title) == null) {
            lastTitle = "";
        }
        // The record time is in seconds, from the millisecond clock divided by 1000, so 5,999 ms
        // becomes 5.
        Objects.requireNonNull(databaseHolder);
        ((AppDatabaseProvider) databaseHolder.c).database.cacheStore().addRecord(bookId, total, lastChapterId, lastTitle,
                System.currentTimeMillis() / 1000);

        com.google.android.play.core.assetpacks.r0_2 shelfHolder = repository.session.assetPackStore;
        List allChapters = catalog.getData();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(allChapters, "<this>");
        // As with the last chapter, an empty list gives first chapter id 0; for chapters 11, 12,
        // 13 it is 11.
        SimpleChapterModel firstChapter = (SimpleChapterModel) (allChapters.isEmpty() ? null : allChapters.get(0));
        int firstChapterId;
        if (firstChapter == null) {
            firstChapterId = 0;
        } else {
            firstChapterId = firstChapter.chapterId;
        }
        // The session's getBalance value, together with bookId, keys the shelf row lookup and
        // becomes the user field of any new row.
        int userId = repository.session.getBalance();
        SessionDao bookshelfDao = ((AppDatabaseProvider) shelfHolder.c).database.sessionDao();
        kotlin.Unit updated;
        // A found row only gets its first chapter id updated; updated stays null when no row
        // exists, and that null triggers the insert below, so exactly one of the two paths runs.
        if (bookshelfDao.find(userId, bookId) == null) {
            updated = null;
        } else {
            bookshelfDao.updateFirstChapter(firstChapterId, bookId);
            updated = kotlin.Unit.INSTANCE;
        }
        if (updated == null) {
            // The new row holds the book id, the user value and the first chapter id, with every
            // other field at a zero, false or empty default.
            bookshelfDao.insert(new BookLibraryEntity(bookId, 0, 0, 0, "", 0L, false, false, 0L, 0, userId, "", "", firstChapterId));
        }

        ReaderCache cache = repository.session.cacheClient;
        Objects.requireNonNull(cache);
        // The catalog JSON goes into this book's store under the book id as text, e.g. key "42"
        // for book 42.
        MMKV catalogKv = ((CacheClient) cache.client).catalogStore(bookId);
        String catalogJson = new SimpleBookCatalogModelJsonAdapter(((CacheClient) cache.client).getSerializer()).toJson(catalog);
        catalogKv.encode(String.valueOf(bookId), catalogJson);

        ReaderCache chapterCache = repository.session.cacheClient;
        // A missing cached catalog is treated as empty, so the reconciliation loop below does
        // nothing.
        List list = chapterCache.getCatalog(bookId);
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        int size = list.size();
        MMKV chapterKv = ((CacheClient) chapterCache.client).chapterStore(bookId);
        JsonAdapter<ChapterDetailModel> adapter = new ChapterDetailModelJsonAdapter(((CacheClient) chapterCache.client).getSerializer());
        // Drop cached chapters whose update time changed; otherwise refresh their previous/next links.
        int nextIndex;
        // nextIndex serves both as the loop step and as the index of the following chapter.
        for (int index = 0; index < size; index = nextIndex) {
            nextIndex = index + 1;
            SimpleChapterModel chapter = (SimpleChapterModel) list.get(index);
            String cachedJson = chapterKv.decodeString(String.valueOf(chapter.chapterId));
            if (cachedJson != null) {
                // Entries that are absent, or that decode to null, are left untouched.
                ChapterDetailModel detail = adapter.fromJson(cachedJson);
                if (detail != null) {
                    if (detail.updateTime != chapter.updateTime) {
                        chapterKv.remove(String.valueOf(chapter.chapterId));
                    } else {
                        SimpleChapterModel previous;
                        // The first chapter has no previous and the last has no following; in a
                        // three-chapter list, index 0 gets (null, index 1) and index 2 gets (index
                        // 1, null).
                        if (index > 0) {
                            previous = (SimpleChapterModel) list.get(index - 1);
                        } else {
                            previous = null;
                        }
                        SimpleChapterModel following;
                        if (index < list.size() - 1) {
                            following = (SimpleChapterModel) list.get(nextIndex);
                        } else {
                            following = null;
                        }
                        // The stored detail is rewritten only when either link differs from its
                        // list neighbour, so entries that already match cause no write.
                        if (!chapterCache.isSameChapter(detail.previous, previous)
                                || !chapterCache.isSameChapter(detail.next, following)) {
                            // Each new link is a detail object carrying only the neighbour's id,
                            // title and vip flag, with the remaining fields null or zero.
                            String updatedJson = adapter.toJson(ChapterDetailModel.copyDefault(detail,
                                    previous == null ? null
                                    : new ChapterDetailModel(previous.chapterId, previous.title, previous.vip, null, null,
                                    null, 0, 0, 0, 0, 0),
                                    following == null ? null
                                    : new ChapterDetailModel(following.chapterId, following.title, following.vip, null,
                                    null, null, 0, 0, 0, 0, 0), null, 231));
                            chapterKv.encode(String.valueOf(chapter.chapterId), updatedJson);
                        }
                    }
                }
            }
        }
    }

    public BookCatalogConsumer(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }
}
