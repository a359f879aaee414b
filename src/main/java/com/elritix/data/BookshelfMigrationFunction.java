/*
 * Runs three steps of a bookshelf sync as an RxJava Function, chosen by kind. Kind 0 lets a Book
 * through only while the user's stored shelf holds fewer than 100 books. Kind 1 takes the cloud
 * shelf. On a first pull it merges the cloud and local books, saves the result in the background
 * and pushes it back through MigrationMapper kind 1. Otherwise it chains kind 2 onto the Single
 * returned by assetPackStore.m. Kind 1 writes the "uer_is_migration:" flag that MigrationMapper
 * reads before pushing: true on a first pull, false otherwise.
 */
package com.elritix.data;

import com.elritix.common.exception.ResolvedErrorException;
import com.elritix.data.network.model.CloudBookDataModel;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ads.BookEntity;
import app.ads.BookShelfEntity;
import app.ads.ExtendBookEntity;
import app.ads.ImageEntity;
import app.bookshelf.AppDatabaseProvider;
import app.bookshelf.BookshelfSnapshot;
import app.prediction.ViewFinder;
import io.reactivex.functions.Function;
import app.model.Book;
import io.reactivex.Single;
import app.schedulers.WorkSchedulers;
import app.util2.ReaderCache;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.r0_2;

import kotlin.collections.CollectionsKt;

public final class BookshelfMigrationFunction implements Function {
    /**
     * Fixed per instance; 0 and 1 have their own branches, and every other value takes the Boolean
     * branch.
     */
    public final int kind;
    /**
     * Repository whose dataSource supplies the user id, cache, local database and push operations
     * for all branches.
     */
    public final BookshelfRepository owner;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                {
                    BookshelfRepository owner = this.owner;
                    Book book = (Book) value;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(book, "it");
                    CoreStore store = owner.dataSource;
                    r0_2 localStore = store.assetPackStore;
                    // getBalance serves as the user id here and, in the other branches, for the
                    // cache key and for every shelf row built.
                    int userId = store.getBalance();
                    Integer integer = ((AppDatabaseProvider) localStore.c).database.metricsDao().countBooks(userId);
                    // A null count is treated as 0. Example: with 99 stored books the book passes;
                    // with 100 or more the Single fails with ResolvedErrorException code -3 and
                    // "ERROR_BOOKSHELF_FULL".
                    return (integer == null ? 0 : integer.intValue()) >= 100
                            ? Single.error(new ResolvedErrorException(-3, "ERROR_BOOKSHELF_FULL", 0))
                            : Single.just(book);
                }
            case 1:
                {
                    BookshelfRepository owner = this.owner;
                    CloudBookDataModel model = (CloudBookDataModel) value;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(model, "it");
                    if (model.isFirstPull()) {
                        CoreStore store = owner.dataSource;
                        ReaderCache cache = store.cacheClient;
                        int userId = store.getBalance();
                        Objects.requireNonNull(cache);
                        // The flag is written before the merged shelf is saved and pushed, so
                        // MigrationMapper kind 1 reads true when it builds the push. For user 7
                        // the key is "uer_is_migration:7".
                        cache.putBoolean(Intrinsics.stringPlus("uer_is_migration:", userId), true);
                        r0_2 localStore = owner.dataSource.assetPackStore;
                        // cloudList is cast to ArrayList further down, so toShelfEntities must
                        // return an ArrayList or those casts throw.
                        List cloudList = ViewFinder.toShelfEntities(model.books);
                        int shelfUserId = owner.dataSource.getBalance();
                        Objects.requireNonNull(localStore);
                        // localBooks is walked three times below, so it must be a collection that
                        // can be iterated more than once.
                        Iterable localBooks = ((AppDatabaseProvider) localStore.c).database.groupDao().list(shelfUserId);
                        ArrayList merged = new ArrayList<>();
                        // Local books that are also in the cloud shelf
                        ArrayList sharedBooks = new ArrayList<>();
                        // Each local book is looked up in cloudList by a linear scan on bookId,
                        // stopping at the first match. Local books that have a match go to
                        // sharedBooks. The work grows with local count times cloud count.
                        Iterator iterator = localBooks.iterator();
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            Object match = null;
                            if (!hasNext) {
                                break;
                            }
                            Object next;
                            Object current = next = iterator.next();
                            ExtendBookEntity extended = (ExtendBookEntity) next;
                            for (Object candidate : (ArrayList) cloudList) {
                                Object candidateValue;
                                Object found = candidateValue = candidate;
                                BookShelfEntity shelf = (BookShelfEntity) candidateValue;
                                if ((extended.bookId == shelf.bookId ? 1 : 0) != 0) {
                                    match = found;
                                    break;
                                }
                            }
                            // match stays null when no cloud entry has the same bookId, and then
                            // the local book is not added.
                            if (((BookShelfEntity) match != null ? 1 : 0) != 0) {
                                sharedBooks.add(current);
                            }
                        }
                        // Shared books are rebuilt from the local row. So for a book on both
                        // shelves, the local chapter, badge, favorite time and refresh state win,
                        // and the cloud entry for it is dropped.
                        int sharedSize = CollectionsKt.collectionSizeOrDefault(sharedBooks, 10);
                        ArrayList sharedEntities = new ArrayList<>(sharedSize);
                        for (ExtendBookEntity extended : (ArrayList<ExtendBookEntity>) sharedBooks) {
                            BookEntity book = extended.book;
                            int status = book.status;
                            int chapterCount = book.chapterCount;
                            long updateTime = book.bookUpdateTime;
                            int wordCount = book.wordCount;
                            int lastChapterId = book.lastChapterId;
                            String lastChapterTitle = book.lastChapterTitle;
                            int chapterId = extended.chapterId;
                            int bookId;
                            int keyBookId = bookId = extended.bookId;
                            String name = book.name;
                            String subtitle = book.subcategory;
                            ImageEntity cover = book.cover;
                            String chapterTitle = extended.getBadgeText();
                            String tag = extended.getBadgeColor();
                            String bookIdText = String.valueOf(keyBookId);
                            long addTime = extended.getFavTime();
                            boolean needRefresh = extended.book.bookUpdateState;
                            // Every row is stamped with shelfUserId. The slots after bookIdText
                            // are filled with an empty string, two 0.0F values and 0.
                            sharedEntities.add(new BookShelfEntity(shelfUserId, status, chapterCount, updateTime, wordCount, lastChapterId, lastChapterTitle, chapterId, bookId, name, subtitle, cover, chapterTitle, tag, bookIdText, "", 0.0F, 0.0F, 0,
                                    addTime, needRefresh));
                        }
                        // Cloud books missing from the local shelf
                        ArrayList cloudOnly = new ArrayList<>();
                        ArrayList cloudBooks = (ArrayList) cloudList;
                        // The inner loop skips local books with a different bookId and stops at
                        // the first match or at the end. The cloud entry is kept as cloud only
                        // when the loop ran out, which leaves candidate null.
                        for (Object cloudItem : cloudBooks) {
                            Object cloudValue;
                            Object cloudCurrent = cloudValue = cloudItem;
                            BookShelfEntity shelf = (BookShelfEntity) cloudValue;
                            Iterator localIterator = localBooks.iterator();
                            while (true) {
                                Object candidate;
                                if (localIterator.hasNext()) {
                                    candidate = localIterator.next();
                                    ExtendBookEntity extended = (ExtendBookEntity) candidate;
                                    if ((shelf.bookId == extended.bookId ? 1 : 0) == 0) {
                                        continue;
                                    }
                                } else {
                                    candidate = null;
                                }
                                if (((ExtendBookEntity) candidate == null ? 1 : 0) != 0) {
                                    cloudOnly.add(cloudCurrent);
                                }
                                break;
                            }
                        }
                        // Local books missing from the cloud shelf
                        ArrayList localOnly = new ArrayList<>();
                        // Same scan with the roles swapped: a local book is kept when no cloud
                        // entry shares its bookId.
                        for (Object localItem : localBooks) {
                            Object localValue;
                            Object localCurrent = localValue = localItem;
                            ExtendBookEntity extended = (ExtendBookEntity) localValue;
                            Iterator cloudIterator = cloudBooks.iterator();
                            while (true) {
                                Object candidate;
                                if (cloudIterator.hasNext()) {
                                    candidate = cloudIterator.next();
                                    BookShelfEntity shelf = (BookShelfEntity) candidate;
                                    if ((extended.bookId == shelf.bookId ? 1 : 0) == 0) {
                                        continue;
                                    }
                                } else {
                                    candidate = null;
                                }
                                if (((BookShelfEntity) candidate == null ? 1 : 0) != 0) {
                                    localOnly.add(localCurrent);
                                }
                                break;
                            }
                        }
                        // Local-only books are converted into shelf rows the same way as the
                        // shared ones.
                        int localOnlySize = CollectionsKt.collectionSizeOrDefault(localOnly, 10);
                        ArrayList localOnlyEntities = new ArrayList<>(localOnlySize);
                        for (ExtendBookEntity extended : (ArrayList<ExtendBookEntity>) localOnly) {
                            BookEntity book = extended.book;
                            int status = book.status;
                            int chapterCount = book.chapterCount;
                            long updateTime = book.bookUpdateTime;
                            int wordCount = book.wordCount;
                            int lastChapterId = book.lastChapterId;
                            String lastChapterTitle = book.lastChapterTitle;
                            int chapterId = extended.chapterId;
                            int bookId;
                            int keyBookId = bookId = extended.bookId;
                            String name = book.name;
                            String subtitle = book.subcategory;
                            ImageEntity cover = book.cover;
                            String chapterTitle = extended.getBadgeText();
                            String tag = extended.getBadgeColor();
                            String bookIdText = String.valueOf(keyBookId);
                            long addTime = extended.getFavTime();
                            boolean needRefresh = extended.book.bookUpdateState;
                            localOnlyEntities.add(new BookShelfEntity(shelfUserId, status, chapterCount, updateTime, wordCount, lastChapterId, lastChapterTitle, chapterId, bookId, name, subtitle, cover, chapterTitle, tag, bookIdText, "", 0.0F, 0.0F, 0,
                                    addTime, needRefresh));
                        }
                        // The merged list holds local-only books, then cloud-only books, then
                        // shared ones. Example: local {1, 2} and cloud {2, 3} give [1, 3, 2], with
                        // book 2 built from local data.
                        merged.addAll(localOnlyEntities);
                        merged.addAll(cloudOnly);
                        merged.addAll(sharedEntities);
                        // The count is read now, while apply runs, before the snapshot step saves
                        // the merged list.
                        Integer count = ((AppDatabaseProvider) localStore.c).database.metricsDao().countBooks(shelfUserId);
                        int shelfCount = count == null ? 0 : count.intValue();
                        Single source = Single.just(merged);
                        // BookshelfSnapshot receives the count, the store, the user and the merged
                        // list. It runs as the doOnSuccess callback, so it acts on the list once
                        // Single.just emits it.
                        BookshelfSnapshot snapshot = new BookshelfSnapshot(shelfCount, localStore, shelfUserId, merged);
                        // subscribeOn moves the emission and the snapshot onto
                        // WorkSchedulers.BACKGROUND; nothing here runs until the returned
                        // Completable is subscribed.
                        Single savedSource = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(source, snapshot).subscribeOn(WorkSchedulers.BACKGROUND);
                        MigrationMapper mapper = new MigrationMapper(owner, 1);
                        // The push is built only after the snapshot step succeeds. An error thrown
                        // there skips the push and reaches the subscriber as an error.
                        return new SingleFlatMapCompletable<>(savedSource, mapper);
                    }
                    CoreStore store = owner.dataSource;
                    ReaderCache cache = store.cacheClient;
                    int userId = store.getBalance();
                    Objects.requireNonNull(cache);
                    // Not a first pull: the flag is set to false, so a later MigrationMapper read
                    // sees no migration for this user.
                    cache.putBoolean(Intrinsics.stringPlus("uer_is_migration:", userId), false);
                    // The Single returned here must emit a Boolean, because the kind 2 step below
                    // casts its value to one.
                    Single source = owner.dataSource.assetPackStore.m(ViewFinder.toShelfEntities(model.books), owner.dataSource.getBalance());
                    BookshelfMigrationFunction function = new BookshelfMigrationFunction(owner, 2);
                    return new SingleFlatMapCompletable<>(source, function);
                }
            default:
                {
                    BookshelfRepository owner = this.owner;
                    Boolean needPush = (Boolean) value;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(needPush, "needPush");
                    // True pushes the shelf. False completes at once.
                    return needPush.booleanValue() ? owner.pushBookshelf() : io.reactivex.Completable.complete();
                }
        }
    }

    /**
     * kind is stored as given; values outside 0 and 1 all behave as kind 2.
     */
    public BookshelfMigrationFunction(BookshelfRepository repository, int kind) {
        this.kind = kind;
        this.owner = repository;
    }
}
