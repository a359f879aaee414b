package entity

import app.model.Pagination
import app.search.model.SearchBook

/** A page of the books that complete a typed keyword. */
typealias CompletingBookPage = Pagination<SearchBook>
