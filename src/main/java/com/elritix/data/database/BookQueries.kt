package com.elritix.data.database

import app.ads.BookEntity
import app.ads.ExtendBookEntity
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * One book as the current user sees it, read from the local database: the user's library row joined
 * with the cached book (GroupDao), or, when the user has no row for it, the cached book alone (CacheStore).
 */
class BookQueries(private val database: AppDatabase) {
    /** Whether the user has a library row (reading state) for the book. */
    fun exists(userId: Int, bookId: Int): Boolean = database.sessionDao().find(userId, bookId) != null

    /** The user's library row of the book with its cached book, emitted again whenever it changes. */
    fun load(userId: Int, bookId: Int): Flowable<ExtendBookEntity> =
        database.groupDao().observeGroups(userId)
            .concatMapIterable { rows -> rows.filter { it.bookId == bookId } }
            .distinctUntilChanged()

    /** The cached book alone; completes empty when the book isn't cached. The user has no row for it. */
    fun loadDefault(userId: Int, bookId: Int): Flowable<BookEntity> =
        Maybe.fromCallable<BookEntity> { database.cacheStore().getItem(bookId) }.toFlowable()
}
