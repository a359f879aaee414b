/*
 * Immutable banner record of three strings: link url, image and floating image.
 */
package app.model

data class LinkBanner(
    val url: String,
    val image: String,
    val floatImage: String
)
