/*
 * Holds one image string, vert, exposed to Java as a public field.
 */
package app.model

data class Image(
    @JvmField val vert: String)
