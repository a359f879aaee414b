package app.model

/**
 * Only userId is nullable; every other field must be given non-null.
 */
data class BookExtension(
    val bookId: Int,
    val chapterId: Int,
    val chapterPosition: Int,
    val indexPosition: Int,
    val chapterTitle: String,
    val readTime: Long,
    val favorite: Boolean,
    val autoSubscribe: Boolean,
    val userId: Int?,
    val isGive: Boolean,
    val badgeText: String,
    val badgeColor: String,
    val firstChapterId: Int,
)
