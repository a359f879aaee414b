/*
 * Holds one fetched page and, when invoked, converts each raw search-book entry in its data into
 * the app's search-book model.
 */
package com.elritix.data.search

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel

import app.search.model.SearchBook

import mapper.SearchBookMapper

internal class SearchBookListLambda3(private val pagination: PaginationModel<SearchBookModel>) :
    () -> List<SearchBook> {
    override fun invoke(): List<SearchBook> {
        // An empty data list gives an empty result.
        return pagination.data.map { SearchBookMapper.toSearchBook(it) }
    }

}
