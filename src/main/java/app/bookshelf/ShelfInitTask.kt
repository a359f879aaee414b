package app.bookshelf

import app.ads.BookShelfEntity
import com.google.android.play.core.assetpacks.r0_2

/**
 * Puts the books of a new user's first shelf (init_bookshelf) on the user's shelf, in one
 * transaction. The books were cached just before, so each row takes its name, cover and chapters
 * from the cache; a book already on the shelf is left as it is. The first book of the list ends on
 * top, above the user's highest order.
 */
class ShelfInitTask(
    val bookIds: List<Int>,
    val store: r0_2,
    val userId: Int
) : Runnable {
    override fun run() {
        val dao = store.database.metricsDao()
        val cache = store.database.cacheStore()
        var order = dao.getMaxOrder(userId)
        var orderFile = dao.getMaxOrderFile(userId)
        for (bookId in bookIds.reversed()) {
            if (dao.getBook(userId, bookId.toString()) != null) continue
            val book = cache.getItem(bookId) ?: continue
            order += 1f
            orderFile += 1f
            dao.insertBook(
                BookShelfEntity(
                    userId = userId,
                    sectionId = book.sectionId,
                    bookStatus = book.status,
                    bookUpdate = book.chapterUpdateTime,
                    bookChapters = book.chapterCount,
                    lastChapterId = book.lastChapterId,
                    lastChapterTitle = book.lastChapterTitle,
                    bookId = bookId,
                    bookName = book.name,
                    cover = book.cover,
                    tId = bookId.toString(),
                    folderName = store.f(userId),
                    orderFile = orderFile,
                    order = order,
                    createTime = System.currentTimeMillis() / 1000
                )
            )
        }
    }
}
