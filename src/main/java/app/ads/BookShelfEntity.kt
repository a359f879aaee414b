/*
 * Holds one bookshelf row for Room, with book, reading-progress and folder fields. Rows are keyed
 * by the float orderFile, so two rows with an equal orderFile share one key, and bookUpdateState
 * is marked @Ignore, so it lives only in memory.
 */
package app.ads

import androidx.room.Ignore
import androidx.room.PrimaryKey

data class BookShelfEntity(

    @JvmField var userId: Int = 0,

    @JvmField var sectionId: Int = 0,

    @JvmField var bookStatus: Int = 0,


    @JvmField var bookUpdate: Long = 0,

    @JvmField var bookChapters: Int = 0,

    @JvmField var lastChapterId: Int = 0,

    @JvmField var lastChapterTitle: String = "",

    @JvmField var isGive: Int = 0,


    @JvmField var bookId: Int = 0,

    @JvmField var bookName: String = "",

    @JvmField var subClassName: String = "",

    @JvmField var cover: ImageEntity? = null,

    @JvmField var badgeText: String = "",

    @JvmField var badgeColor: String = "",

    @JvmField var tId: String = "",

    @JvmField var folderName: String = "",

    @PrimaryKey
    @JvmField var orderFile: Float = 0f,


    @JvmField var order: Float = 0f,


    @JvmField var top: Int = 0,


    @JvmField var createTime: Long = 0,


    @Ignore
    @JvmField var bookUpdateState: Boolean = false
)
