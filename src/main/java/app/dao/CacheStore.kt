/*
 * An abstract store of BookEntity rows; subclasses supply storage through putItem and getItem.
 * syncItems merges an incoming list, looking each book up by bookId. It writes only new books and
 * books whose chapterUpdateTime differs from the stored one.
 */
package app.dao

import app.ads.BookEntity

abstract class CacheStore {
    abstract fun putItem(bookEntity: BookEntity)

    abstract fun removeAt(i: Int)

    abstract fun getItem(i: Int): BookEntity?

    abstract fun addRecord(i: Int, i2: Int, i3: Int, str: String, j: Long)

    abstract fun setMode(i: Int)

    // New books get a fresh update time; books whose chapter time changed keep the stored latest-chapter time.
    open fun syncItems(list: List<BookEntity>, grouped: Boolean) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val book = iterator.next() as BookEntity
            // A book whose chapterUpdateTime equals the stored one matches neither branch below
            // and is not written.
            val existingBook = getItem(book.bookId)
            if (existingBook == null) {
                // bookUpdateTime is in seconds, from milliseconds divided by 1000.
                putItem(
                    book.copy(
                        bookUpdateTime = System.currentTimeMillis() / 1000
                    )
                )
            } else if (existingBook.chapterUpdateTime != book.chapterUpdateTime) {
                if (grouped) {
                    // Example: stored time 100, chapter 7, state false; incoming time 120, chapter
                    // 8 gives true, while incoming chapter 7 gives false. A stored true stays
                    // true.
                    val updateState = (book.chapterUpdateTime > existingBook.chapterUpdateTime &&
                                    book.lastChapterId != existingBook.lastChapterId) ||
                            existingBook.bookUpdateState
                    putItem(
                        book.copy(
                            bookUpdateTime = System.currentTimeMillis() / 1000,
                            chapterLatestUpdate = existingBook.chapterLatestUpdate,
                            bookUpdateState = updateState
                        )
                    )
                } else {
                    // The update state here is the incoming book's own value.
                    putItem(
                        book.copy(
                            bookUpdateTime = System.currentTimeMillis() / 1000,
                            chapterLatestUpdate = existingBook.chapterLatestUpdate
                        )
                    )
                }
            }
        }
    }
}
