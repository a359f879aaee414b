package app.model

/**
 * The sort value is stored as given; nothing here orders items by it.
 */
data class NewGenreItem(
    val group_id: Int,
    val group_img: String,
    val group_name: String,
    val sort: Int
)
