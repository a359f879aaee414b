/*
 * Pairs an embedded BookShelfEntity's columns with reading-position and favorite columns from the
 * same row; among these extra fields, only chapterTitle may be null.
 */
package app.ads

import androidx.room.Embedded

data class ExtendBookShelfEntity(

        @Embedded
        var bookShelf: BookShelfEntity,

        var chapterId: Int,

        var chapterPosition: Int,

        var indexPosition: Int,

        var chapterTitle: String?,

        var readTime: Long,

        var favorite: Boolean,

        var autoSubscribe: Boolean,

        var favTime: Long
)
