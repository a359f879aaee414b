/*
 * Converts a stored download row into the app model field by field. It can be used directly as an
 * RxJava map function.
 */
package mapper

import app.ads.DownloadEntity
import app.model.Download
import app.model.Image
import io.reactivex.functions.Function

/** Maps a stored download row of a book to the app's Download. */
object DownloadTaskMapper : Function<DownloadEntity, Download> {
    /**
     * Only the cover needs reshaping: a null cover stays null, otherwise only its vert image is
     * kept.
     */
    override fun apply(entity: DownloadEntity): Download = Download(
        userId = entity.userId,
        bookId = entity.bookId,
        bookName = entity.bookName,
        subClassName = entity.subClassName,
        cover = entity.cover?.let { Image(it.vert) },
        downloadState = entity.downloadState,
        downloadedChapterNum = entity.downloadedChapterNum,
        chapterId = entity.chapterId,
        updateTime = entity.updateTime,
        downloadingChapterNum = entity.downloadingChapterNum
    )
}
