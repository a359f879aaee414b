/*
 * Maps a query row that combines an embedded BookEntity with reading-record and favorite columns
 * into one object.
 */
package app.ads

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * bookId and chapterTitle are read from columns named record_bookId and record_chapterTitle; no
 * parameter has a default, so every column must be present.
 */
data class ExtendBookEntity(

        @Embedded
        @JvmField var book: BookEntity,

        @ColumnInfo(name = "record_bookId")
        @JvmField val bookId: Int,

        @JvmField var chapterId: Int,

        var chapterPosition: Int,

        var indexPosition: Int,

        @ColumnInfo(name = "record_chapterTitle")
        @JvmField var chapterTitle: String,

        var readTime: Long,

        var favorite: Boolean,

        var autoSubscribe: Boolean,

        var favTime: Long,

        var isGive: Int,

        var uid: Int,

        var badgeText: String,

        var badgeColor: String,

        var firstChapterId: Int

)
