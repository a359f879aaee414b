/*
 * Immutable range summary; count, discountPrice and dedicatedPremium are public fields for Java
 * callers.
 */
package app.model

data class BatchSubscribeInfo(
    val startChapterTitle: String,
    val endChapterTitle: String,
    @JvmField val count: Int,
    val price: Int,
    @JvmField val discountPrice: Int,
    @JvmField val dedicatedPremium: Int,
    val discount: Float,
    val discountText: String
)
