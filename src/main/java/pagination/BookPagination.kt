package pagination

import app.model.Pagination
import app.search.model.SearchBook

/** A page of search results. */
typealias BookPagination = Pagination<SearchBook>
