package app.model

/**
 * Every field is mutable, so changing one changes hashCode while the object sits in a set.
 */
data class Bookmark(
        var id: Int?,
        var bookId: Int,
        var chapterId: Int,
        var chapterPosition: Int,
        var indexPosition: Int,
        var chapterTitle: String,
        var markDesc: String,
        var createTime: Long,
        var userId: Int)
