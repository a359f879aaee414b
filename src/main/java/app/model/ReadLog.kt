package app.model

/**
 * Equality includes readTime, so logs differing only in time stay distinct.
 */
data class ReadLog(
    @JvmField val bookId: Int,          // ID of the book
    @JvmField val chapterId: Int,       // ID of the chapter
    @JvmField val chapterTitle: String, // Title of the chapter
    val position: Int,        // Reading position within the chapter
    val readTime: Long        // Read time
)
