package app.ads

/**
 * Every field has a zero, false or empty default, allowing no-argument construction.
 */
data class BookLibraryEntity(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var chapterTitle: String = "",
    var readTime: Long = 0,

    var favorite: Boolean = false,

    var autoSubscribe: Boolean = false,
    var favTime: Long = 0,
    var isGive: Int = 0,

    var uid: Int = 0,
    var badgeText: String = "",

    var badgeColor: String = "",

    var firstChapterId: Int = 0,

    ) {

}
