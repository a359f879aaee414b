package app.model

/**
 * Only section is nullable; null is unequal to any section number in comparisons.
 */
data class ReadLogItem(
    @JvmField val bookId: Int,          // ID of the book
    @JvmField val bookName: String, // Name of the book
    @JvmField val chapterId: Int,       // ID of the chapter
    @JvmField val chapterTitle: String, // Title of the chapter
    val chapterCode: Int,  // Chapter code
    @JvmField val position: Int,        // Reading position
    @JvmField val readTime: Long,    // Read time
    @JvmField val bookCover: String, // Cover of the book
    val section: Int? // Section
)
