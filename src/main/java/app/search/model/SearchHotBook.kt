package app.search.model

/**
 * One hot-list slot: position id, heading and its books in order.
 */
data class SearchHotBook(
    val posId: Int,
    val title: String,
    val books: List<SearchBook>
)
