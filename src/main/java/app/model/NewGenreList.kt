/*
 * Wraps a list of NewGenreGroup entries, exposed as a plain JVM field.
 */
package app.model

data class NewGenreList(
    @JvmField val list: List<NewGenreGroup>
)
