/*
 * Immutable value of an id, a title and a content string.
 */
package app.model

data class EndPageChapterContent(
    val id: Int,
    val title: String,
    val content: String
)
