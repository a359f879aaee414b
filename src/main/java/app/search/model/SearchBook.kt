/*
 * Describes one book returned by search, with cover, rating and VIP label, plus a whole-number
 * score derived from the rating.
 */
package app.search.model

import app.model.Image
import kotlin.math.ceil

data class SearchBook(
    @JvmField val id: Int,
    val sectionId: Int,
    @JvmField val name: String,
    val authorName: String,
    val label: String,
    val tags: String,
    val intro: String,
    val bookTag: String,
    val wordCount: Int,
    val status: Int,
    val className: String,
    val subclassName: String,
    @JvmField val cover: Image?,
    @JvmField val bookScore: Float,
    val totalPv: String,
    val vipBookLabel: Int,
) {
    /**
     * Doubles the rating and rounds up, so a bookScore of 3.2 gives ceil(6.4) = 7.
     */
    val score = ceil(bookScore * 2).toInt()

    /** The id under the name the search screens read it by. */
    @JvmField val bookId: Int = id
}
