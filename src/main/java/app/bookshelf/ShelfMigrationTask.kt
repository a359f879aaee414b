/*
 * Reconciles the rows stored for shelfId with shelvableBooks through the metrics DAO. run deletes
 * stored books and folders that no shelvable entry matches, renumbers booksToMigrate, calls
 * adoptGuestBooks then deleteGuestBooks, and finally inserts or refreshes each shelvable entry. In
 * that last pass a positive bookId means a book and anything else a folder keyed by tId. New
 * orders come from incrementing the two shared FloatRef counters, so the caller sees their final
 * values after run.
 */
package app.bookshelf

import app.ads.BookShelfEntity
import com.google.android.play.core.assetpacks.r0_2
import kotlin.jvm.internal.Ref

class ShelfMigrationTask(
    val retryCount: Int,
    val repository: r0_2,
    val shelfId: Int,
    val booksToMigrate: List<BookShelfEntity>,
    val shelvableBooks: List<BookShelfEntity>,
    val maxOrder: Ref.FloatRef,
    val maxOrderFile: Ref.FloatRef
) : Runnable {
    override fun run() {
        // Above 100 retries run does nothing; 100 itself still runs.
        if (retryCount <= 100) {
            val metricsDao = (repository.c as AppDatabaseProvider).database.metricsDao()
            // Fetched once up front, so deleting rows below does not disturb this loop.
            val booksByShelf = metricsDao.getBooksByUser(shelfId)
            for (book in booksByShelf) {
                val bookId = book.bookId
                // Rows with a negative bookId, an empty folderName or a top of 2 or more are never
                // pruned.
                if (bookId > 0) {
                    if (shelvableBooks.none { it.bookId == book.bookId }) {
                        metricsDao.deleteBook(shelfId, book.bookId)
                    }
                } else if (bookId == 0 && book.folderName.length > 0 && book.top < 2) {
                    // Folders match on folderName against tId, the value new folders below store
                    // in both fields.
                    if (shelvableBooks.none { it.tId == book.folderName }) {
                        metricsDao.deleteFolder(shelfId, book.folderName)
                    }
                }
            }
            if (booksToMigrate.isNotEmpty()) {
                for (book in booksToMigrate) {
                    // With maxOrder at 5 and two books, they get 6 and 7; maxOrderFile advances in
                    // step.
                    maxOrder.element += 1.0f
                    maxOrderFile.element += 1.0f
                    (repository.c as AppDatabaseProvider).database.metricsDao()
                        .updateBookOrder(shelfId, book.bookId, maxOrder.element, maxOrderFile.element)
                }
            }
            (repository.c as AppDatabaseProvider).database.metricsDao().adoptGuestBooks(shelfId)
            (repository.c as AppDatabaseProvider).database.metricsDao().deleteGuestBooks()
            // Back to front: with [A, B, C] and maxOrder 10, new rows C, B, A get 11, 12, 13, so
            // the first entry ends highest.
            val list = if (shelvableBooks.size <= 1) shelvableBooks.toList() else shelvableBooks.reversed()
            list.forEachIndexed { _, book2 ->
                val bookId2 = book2.bookId
                if (bookId2 > 0) {
                    val existingBook = metricsDao.getBook(shelfId, bookId2.toString())
                    if (existingBook == null) {
                        // A new book advances both counters; a new folder advances only maxOrder.
                        maxOrder.element += 1.0f
                        maxOrderFile.element += 1.0f
                        // An empty folderName is replaced by a value computed from shelfId.
                        val folderName = if (book2.folderName.length == 0) repository.f(shelfId) else book2.folderName
                        // createTime is whole seconds since the Unix epoch; tId is the bookId as
                        // text.
                        val newBook = BookShelfEntity(
                            userId = shelfId,
                            sectionId = book2.sectionId,
                            bookStatus = book2.bookStatus,
                            bookUpdate = book2.bookUpdate,
                            bookChapters = book2.bookChapters,
                            lastChapterId = book2.lastChapterId,
                            lastChapterTitle = book2.lastChapterTitle,
                            isGive = book2.isGive,
                            bookId = book2.bookId,
                            bookName = book2.bookName,
                            cover = book2.cover,
                            badgeText = book2.badgeText,
                            badgeColor = book2.badgeColor,
                            tId = book2.bookId.toString(),
                            folderName = folderName,
                            orderFile = maxOrderFile.element,
                            order = maxOrder.element,
                            top = book2.top,
                            createTime = System.currentTimeMillis() / 1000
                        )
                        metricsDao.insertBook(newBook)
                    } else {
                        // Stored update 100 and chapter 7 against incoming 120 and chapter 8 gives
                        // true; 120 with chapter 7 and equal chapter counts gives false unless the
                        // stored flag was already set.
                        val shouldClearCache = (book2.bookUpdate > existingBook.bookUpdate && book2.lastChapterId != existingBook.lastChapterId) || existingBook.bookUpdateState || existingBook.bookChapters < book2.bookChapters
                        // bookStatus and tId are not compared, so a change in only those leaves
                        // the row's fields as stored.
                        val statesEqual = existingBook.isGive == book2.isGive && existingBook.bookName == book2.bookName && existingBook.lastChapterTitle == book2.lastChapterTitle && existingBook.lastChapterId == book2.lastChapterId && existingBook.bookUpdate == book2.bookUpdate && existingBook.cover == book2.cover && existingBook.top == book2.top && existingBook.order == book2.order && existingBook.orderFile == book2.orderFile && existingBook.folderName == book2.folderName && existingBook.badgeText == book2.badgeText && existingBook.badgeColor == book2.badgeColor && existingBook.bookChapters == book2.bookChapters
                        if (!statesEqual) {
                            // Runs before bookId is overwritten, so it deletes by the stored row's
                            // id.
                            metricsDao.deleteBook(shelfId, existingBook.bookId)
                            existingBook.tId = book2.tId
                            existingBook.bookId = book2.bookId
                            // order and orderFile come from the entry, not from the counters.
                            existingBook.order = book2.order
                            existingBook.folderName = book2.folderName
                            existingBook.orderFile = book2.orderFile
                            existingBook.lastChapterId = book2.lastChapterId
                            existingBook.lastChapterTitle = book2.lastChapterTitle
                            existingBook.bookUpdate = book2.bookUpdate
                            existingBook.top = book2.top
                            existingBook.bookName = book2.bookName
                            existingBook.cover = book2.cover
                            existingBook.userId = shelfId
                            existingBook.isGive = book2.isGive
                            existingBook.badgeText = book2.badgeText
                            existingBook.badgeColor = book2.badgeColor
                            existingBook.bookChapters = book2.bookChapters
                            existingBook.bookStatus = book2.bookStatus
                        }
                        if (shouldClearCache) {
                            val cacheDao = (repository.c as AppDatabaseProvider).database.cacheStore()
                            val cachedBook = cacheDao.getItem(book2.bookId)
                            if (cachedBook != null) {
                                cacheDao.removeAt(cachedBook.bookId)
                            }
                        }
                        // The flag feeds shouldClearCache, so once true it stays true here; the
                        // row is written back even when no field changed, which stores the new
                        // flag.
                        existingBook.bookUpdateState = shouldClearCache
                        metricsDao.insertBook(existingBook)
                    }
                } else {
                    val existingFolder = metricsDao.getFolderBook(shelfId, book2.tId)
                    if (existingFolder == null) {
                        // With counters 10 and 4, a new folder gets 11 and the next new book gets
                        // 12 and 5.
                        maxOrder.element += 1.0f
                        val newFolder = BookShelfEntity(
                            userId = shelfId,
                            tId = book2.tId,
                            folderName = book2.tId,
                            order = maxOrder.element,
                            top = book2.top,
                            createTime = System.currentTimeMillis() / 1000
                        )
                        metricsDao.insertBook(newFolder)
                    } else {
                        // An existing folder takes only order and top from the entry.
                        existingFolder.order = book2.order
                        existingFolder.top = book2.top
                        metricsDao.insertBook(existingFolder)
                    }
                }
            }
        }
    }
}
