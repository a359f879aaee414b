/*
 * Immutable record of per-book state, where only userId may be null.
 */
package app.model

data class BookExtension(
    val bookId: Int,
    @JvmField val chapterId: Int,
    @JvmField val chapterPosition: Int,
    @JvmField val indexPosition: Int,
    @JvmField val chapterTitle: String,
    @JvmField val readTime: Long,
    val favorite: Boolean,
    @JvmField val autoSubscribe: Boolean,
    @JvmField val userId: Int?,
    val isGive: Boolean,
    val badgeText: String,
    val badgeColor: String,
    @JvmField val firstChapterId: Int,
)
