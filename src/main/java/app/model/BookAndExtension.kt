/*
 * Pairs a Book with its BookExtension; @JvmField exposes both to Java as plain fields.
 */
package app.model

data class BookAndExtension(
    @JvmField val book: Book,
    @JvmField val extension: BookExtension
)
