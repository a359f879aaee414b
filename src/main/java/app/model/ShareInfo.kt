package app.model

/**
 * All four fields are non-null, and equality compares every one of them.
 */
data class ShareInfo(val content: String,
                     val img: String,
                     val link: String,
                     val title: String)
