package tasks

import app.ads.BookEntity
import app.ads.BookLibraryEntity
import com.google.android.play.core.assetpacks.r0_2
import entity.ReadLogEntry

/**
 * Stores a page of the user's reading history (run inside one database transaction): each book
 * keeps its cached details, or gets a row with the name and cover the history gives, and the
 * user's reading progress of it becomes the listed chapter, position and time. The ids of the
 * books stored go into [savedIds], in list order. [source] names the list the page came from
 * (1: the reading history); every source is stored the same way.
 */
class SaveBooksRunnable(
    private val store: r0_2,
    private val entries: List<ReadLogEntry>,
    private val userId: Int,
    private val savedIds: MutableSet<Int>,
    private val source: Int
) : Runnable {

    override fun run() {
        val database = store.database
        val books = database.cacheStore()
        val progress = database.sessionDao()
        for (entry in entries) {
            if (books.getItem(entry.bookId) == null) {
                books.putItem(BookEntity(bookId = entry.bookId, name = entry.bookName, cover = entry.cover))
            }
            val row = progress.find(userId, entry.bookId) ?: BookLibraryEntity(bookId = entry.bookId, uid = userId)
            row.chapterId = entry.chapterId
            row.chapterTitle = entry.chapterTitle
            // The history counts chapters from 1; the stored index counts from 0.
            row.indexPosition = (entry.chapterCode - 1).coerceAtLeast(0)
            row.chapterPosition = entry.position
            row.readTime = entry.readTime
            progress.insert(row)
            savedIds.add(entry.bookId)
        }
    }
}
