package app.model

/**
 * Equality spans all fields including id, so identical content with different ids differs.
 */
data class CostDetail(
    val id: Int,
    val bookId: Int,
    val chapterId: Int,
    val coin: Int,
    val premium: Int,
    val costTime: Long,
    val discountCoin: Int,
    val chapterTitle: String,
    val batch: Boolean
)
