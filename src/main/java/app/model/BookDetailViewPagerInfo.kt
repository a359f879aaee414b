/*
 * All fields default to empty values, and every field except rankType also accepts null.
 */
package app.model

data class BookDetailViewPagerInfo(
    val bookId: String? = "",
    val rankType: String = "",
    val rankBook: List<RankBook>? = ArrayList(),
    val recommendBook: List<Book>? = ArrayList(),
    val topBooks: List<BookDetailTopBook>? = ArrayList(),
)
