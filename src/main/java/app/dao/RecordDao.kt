/*
 * Keeps DownloadEntity rows per user and book; updateRecord writes chapter, page and time fields,
 * queryByBook and observeAll stream them, and findDownloads returns a one-off list.
 */
package app.dao

import app.ads.DownloadEntity
import io.reactivex.Flowable

interface RecordDao {
    fun updateRecord(userId: Int, bookId: Int, chapterId: Int, pageIndex: Int, updateTime: Long, pageTotal: Int)

    fun queryByBook(bookId: Int, userId: Int): Flowable<DownloadEntity>

    fun insert(entity: DownloadEntity)

    fun findDownloads(userId: Int): MutableList<DownloadEntity>

    fun delete(bookId: Int, userId: Int)

    fun observeAll(userId: Int): Flowable<List<DownloadEntity>>

    /** Null when this user has no download of the book. */
    fun getDownloadEntity(bookId: Int, userId: Int): DownloadEntity?
}
