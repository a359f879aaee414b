/*
 * Gives a title to a list of NewGenreItem entries.
 */
package app.model

data class NewGenreGroup(
    val item: List<NewGenreItem>,
    val title: String
)
