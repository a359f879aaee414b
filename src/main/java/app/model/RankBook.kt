/*
 * Ranked book record; bookCover may be null.
 */
package app.model

data class RankBook(
    @JvmField val bookId: Int,
    val sectionId: Int,
    @JvmField val name: String,
    val wordCount: Int,
    val status: Int,
    val intro: String,
    val category: String,
    val bookCover: Image?,
    val subCategory: String,
    val bookTags: String,
    val shortIntro: String,
    val authorName: String,
    val score: Double,
    val totalPv: String,
    val vipBookLabel: Int
) {
    /**
     * Doubles score and rounds up, e.g. 3.2 gives 7.0; as a body property it is left out of
     * equals.
     */
    val rank = Math.ceil(score * 2)
}
