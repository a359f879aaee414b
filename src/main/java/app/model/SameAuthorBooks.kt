/*
 * booksTotal is stored separately from books and defaults to zero, while the other fields default
 * to null.
 */
package app.model

data class SameAuthorBooks(
    val author: String? = null,
    val books: ArrayList<BookStoreHorizontalBook>? = null,
    val booksTotal: Int = 0,
    val appLink: String? = null,
)
