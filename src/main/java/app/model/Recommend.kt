package app.model

/**
 * Equality compares the whole data list element by element, not by id.
 */
data class Recommend(
    val name: String,
    val data: List<Book>,
    val type: Int,
    val limitTime: Long,
    val id: Int
)
