package app.model

/**
 * Equality includes the Float discount, so tiny rounding differences make instances unequal.
 */
data class BatchSubscribeInfo(
    val startChapterTitle: String,
    val endChapterTitle: String,
    val count: Int,
    val price: Int,
    val discountPrice: Int,
    val dedicatedPremium: Int,
    val discount: Float,
    val discountText: String
)
