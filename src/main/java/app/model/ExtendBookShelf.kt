/*
 * Wraps a BookShelf with reading position, favorite and subscribe flags, and a nested list of more
 * ExtendBookShelf entries.
 */
package app.model

data class ExtendBookShelf(
        @JvmField var bookShelf: BookShelf,
        var chapterId: Int,
        var chapterPosition: Int,
        var indexPosition: Int,
        var chapterTitle: String?,
        var readTime: Long,
        var favorite: Boolean,
        var autoSubscribe: Boolean,
        var favTime: Long,
        var list: MutableList<ExtendBookShelf> = arrayListOf()) {
    /**
     * sortOrder and sortIndex sit outside the constructor, so the data-class equals, copy and
     * toString ignore them.
     */
    @JvmField var sortOrder = 0
    @JvmField var sortIndex = 0
}
