package app.model

/**
 * The sort value is stored as given; nothing here orders items by it.
 */
data class NewGenreItem(
    val group_id: Int,
    val group_img: String,
    val group_name: String,
    val sort: Int
) {
    /** The group's id, name and image under the names the genre screens read them by. */
    val groupId: Int get() = group_id
    val groupName: String get() = group_name
    val groupImg: String get() = group_img
}
