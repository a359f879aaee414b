package app.dao

import app.ads.BookmarkEntity
import sa.e_2

interface TaskDao {
    fun deleteByBook(bookId: Int)

    fun deleteById(id: Int)

    /**
     * updateTime is an Int here, unlike the Long used by RecordDao.updateRecord.
     */
    fun updateProgress(id: Int, chapterId: Int, pageIndex: Int, updateTime: Int)

    fun findHistory(userId: Int, bookId: Int, chapterId: Int): MutableList<BookmarkEntity>

    fun insert(bookMarkBean: BookmarkEntity)

    fun observeBookmarks(userId: Int, bookId: Int): e_2<List<BookmarkEntity>>
}
