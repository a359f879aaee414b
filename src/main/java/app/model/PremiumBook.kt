/*
 * Immutable book summary whose bookCover may be null; every field must be passed.
 */
package app.model

data class PremiumBook(
    val bookCover: BookCover?,
    val bookId: Int,
    val bookName: String,
    val premium: Int,
    val status: Int
)
