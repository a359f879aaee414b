/*
 * Holds a cover image string under the single field vert.
 */
package app.model

data class BookCover(
    val vert: String
)
