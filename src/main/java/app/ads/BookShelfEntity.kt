package app.ads

import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Rows are keyed by orderFile, a Float, so two shelf items with equal orderFile share a key.
 * bookUpdateState is ignored by Room and never stored.
 */
data class BookShelfEntity(

    var userId: Int = 0,

    var sectionId: Int = 0,

    var bookStatus: Int = 0,


    var bookUpdate: Long = 0,

    var bookChapters: Int = 0,

    var lastChapterId: Int = 0,

    var lastChapterTitle: String = "",

    var isGive: Int = 0,


    var bookId: Int = 0,

    var bookName: String = "",

    var subClassName: String = "",

    var cover: ImageEntity? = null,

    var badgeText: String = "",

    var badgeColor: String = "",

    var tId: String = "",

    var folderName: String = "",

    @PrimaryKey
    var orderFile: Float = 0f,


    var order: Float = 0f,


    var top: Int = 0,


    var createTime: Long = 0,


    @Ignore
    var bookUpdateState: Boolean = false
)
