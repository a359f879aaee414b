package books

import app.search.model.SearchBook

/**
 * One book of a genre's list with the key of the filters it was loaded under (the selected
 * filters' ids joined, "" when none), so the same book under other filters gets another model id.
 */
data class GenreBook(val book: SearchBook, val key: String)
