/*
 * Groups a titled list of search books under a position id.
 */
package app.search.model

data class SearchHotBook(
    @JvmField val posId: Int,
    @JvmField val title: String,
    @JvmField val books: List<SearchBook>
)
