/*
 * Immutable bundle of the content, image, link and title strings for a share.
 */
package app.model

data class ShareInfo(@JvmField val content: String,
                     @JvmField val img: String,
                     @JvmField val link: String,
                     @JvmField val title: String)
