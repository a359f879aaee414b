/*
 * Mutable record of a chapter position with its title, a note, a creation time and a user id,
 * where only id may be null.
 */
package app.model

data class Bookmark(
        var id: Int?,
        @JvmField var bookId: Int,
        @JvmField var chapterId: Int,
        @JvmField var chapterPosition: Int,
        var indexPosition: Int,
        var chapterTitle: String,
        var markDesc: String,
        var createTime: Long,
        var userId: Int)
