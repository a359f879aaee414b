/*
 * Stores bookmarks per user and book: deletes by row id or chapter position, lists per chapter,
 * and streams per book.
 */
package app.dao

import app.ads.BookmarkEntity
import io.reactivex.Flowable

interface TaskDao {
    fun reassignUserId(userId: Int)

    fun deleteById(id: Int)

    fun deleteByPosition(chapterPosition: Int, chapterId: Int, bookId: Int, userId: Int)

    fun getChapterBookmarks(chapterId: Int, bookId: Int, userId: Int): MutableList<BookmarkEntity>

    fun insertBookmark(bookmark: BookmarkEntity)

    fun observeBookmarks(bookId: Int, userId: Int): Flowable<List<BookmarkEntity>>
}
