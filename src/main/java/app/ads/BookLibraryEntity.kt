/*
 * Records one book's reading and shelf state: chapter position, read time, favorite and
 * subscription flags, and badge text and color.
 */
package app.ads

data class BookLibraryEntity(
    @JvmField var bookId: Int = 0,
    @JvmField var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    @JvmField var chapterTitle: String = "",
    @JvmField var readTime: Long = 0,

    @JvmField var favorite: Boolean = false,

    @JvmField var autoSubscribe: Boolean = false,
    @JvmField var favTime: Long = 0,
    @JvmField var isGive: Int = 0,

    @JvmField var uid: Int = 0,
    @JvmField var badgeText: String = "",

    @JvmField var badgeColor: String = "",

    @JvmField var firstChapterId: Int = 0,

    ) {

}
