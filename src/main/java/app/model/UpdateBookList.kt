/*
 * Immutable titled list of Book entries, compared by title and list.
 */
package app.model

data class UpdateBookList(
    val title: String,
    val list: List<Book>
)
