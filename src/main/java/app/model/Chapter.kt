package app.model

/**
 * price has no default and comes after defaulted fields, so callers that skip those must pass
 * price by name.
 */
data class Chapter(
    @JvmField val id: Int,
    val bookId: Int,
    val title: String,
    @JvmField val vip: Int,
    val code: Int = 0,
    val sequence: Int = 0,
    val wordCount: Int = 0,
    val pubTime: Int = 0,
    val price: Int
) {
    /** The id under the name the download workers and the reader read it by. */
    @JvmField val chapterId: Int = id
}
