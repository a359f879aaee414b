/*
 * Immutable four-string record; only url is a direct Java field.
 */
package app.model

data class TortBookInfo(
    val title: String,
    val intro: String,
    val type: String,
    @JvmField val url: String
)
