/*
 * Wraps one cover string, vert, which defaults to empty and serves as the cover of the shelf and
 * download rows.
 */
package app.ads

data class ImageEntity(
    @JvmField var vert: String = ""
)
