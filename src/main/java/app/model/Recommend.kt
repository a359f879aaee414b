/*
 * Holds a named book list with its type, limit time and id.
 */
package app.model

data class Recommend(
    @JvmField val name: String,
    @JvmField val data: List<Book>,
    val type: Int,
    val limitTime: Long,
    @JvmField val id: Int
)
