package app.model

/**
 * Equality includes bookScore, so entries differing only in score are unequal.
 */
data class DedicatedBook(
    val bookCover: String, // Cover of the book
    val bookId: Int, // Identifier of the book
    val bookName: String, // Book title
    val subclassName: String, // Subclass or category name
    val bookScore: Float // Score or rating of the book
)
