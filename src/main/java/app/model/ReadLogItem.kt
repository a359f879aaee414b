package app.model

/**
 * Only section is nullable; null is unequal to any section number in comparisons.
 */
data class ReadLogItem(
    val bookId: Int,          // ID of the book
    val bookName: String, // Name of the book
    val chapterId: Int,       // ID of the chapter
    val chapterTitle: String, // Title of the chapter
    val chapterCode: Int,  // Chapter code
    val position: Int,        // Reading position
    val readTime: Long,    // Read time
    val bookCover: String, // Cover of the book
    val section: Int? // Section
)
