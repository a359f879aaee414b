/*
 * Immutable per-chapter cost entry; id, bookId and batch are direct Java fields.
 */
package app.model

data class CostDetail(
    @JvmField val id: Int,
    @JvmField val bookId: Int,
    val chapterId: Int,
    val coin: Int,
    val premium: Int,
    val costTime: Long,
    val discountCoin: Int,
    val chapterTitle: String,
    @JvmField val batch: Boolean
)
