package app.model

/**
 * Equality includes readTime, so logs differing only in time stay distinct.
 */
data class ReadLog(
    val bookId: Int,          // ID of the book
    val chapterId: Int,       // ID of the chapter
    val chapterTitle: String, // Title of the chapter
    val position: Int,        // Reading position within the chapter
    val readTime: Long        // Read time
)
