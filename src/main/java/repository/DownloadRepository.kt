package repository

/**
 * The downloaded books on this device: their records in the download table and their saved
 * chapters. BookDataRepository keeps them for the signed-in user.
 */
interface DownloadRepository {

    /** Forgets which chapters of the book were downloaded. */
    fun deleteChapters(bookId: Int)

    /** Removes the book's download record. */
    fun deleteBook(bookId: Int)

    /** Sets the state and the downloaded chapter count of the book's download record. */
    fun updateDownload(bookId: Int, downloadState: Int, downloadedChapterNum: Int, updateTime: Long = System.currentTimeMillis())
}
