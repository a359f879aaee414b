/*
 * Records a book's download progress for Room, keyed by bookId; downloadingChapterNum is @Ignore
 * and never persisted.
 */
package app.ads

import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Defaults on every parameter let the class be built with no arguments.
 */
data class DownloadEntity(

    var userId: Int = 0,

    @PrimaryKey
    var bookId: Int = 0,

    var bookName: String = "",

    var subClassName: String = "",

    var cover: ImageEntity? = null,

    var downloadState: Int = 0,

    var downloadedChapterNum: Int = 0,

    var chapterId: Int = 0,

    var updateTime: Long = 0,

    @Ignore
    var downloadingChapterNum: Int = 0
)
