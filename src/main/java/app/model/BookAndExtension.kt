package app.model

/**
 * Pairs one Book with one BookExtension; neither side may be null.
 */
data class BookAndExtension(
    val book: Book,
    val extension: BookExtension
)
