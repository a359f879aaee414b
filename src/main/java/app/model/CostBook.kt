/*
 * Immutable per-book spending record; bookId and entireSubscription are raw Java fields, and
 * bookCover may be null.
 */
package app.model

data class CostBook(
    val coin: Int,
    val premium: Int,
    val costNum: Int,
    @JvmField val bookId: Int,
    val bookName: String,
    val authorName: String,
    val isDiscount: Boolean,
    val bookCover: CoverImage?,
    @JvmField val entireSubscription: Boolean,
    val costTime: Long,
    val section: Int
)
