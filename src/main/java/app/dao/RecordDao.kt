package app.dao

import app.ads.DownloadEntity
import io.reactivex.Flowable

interface RecordDao {
    /**
     * updateTime is a Long here, while TaskDao.updateProgress takes an Int.
     */
    fun updateRecord(userId: Int, bookId: Int, chapterId: Int, pageIndex: Int, updateTime: Long, pageTotal: Int)

    fun observeDownload(userId: Int, bookId: Int): Flowable<DownloadEntity>

    fun insertDownload(entity: DownloadEntity)

    fun findDownloads(userId: Int): MutableList<DownloadEntity>

    fun deleteDownload(userId: Int, chapterId: Int)

    fun observeDownloads(userId: Int): Flowable<List<DownloadEntity>>

    /**
     * Declared non-null, so no null is available to signal a missing download.
     */
    fun findDownload(userId: Int, bookId: Int): DownloadEntity
}
