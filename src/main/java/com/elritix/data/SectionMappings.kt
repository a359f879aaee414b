/*
 * Turns the search filter answer into the four sections of the search screens in one mapping.
 */
package com.elritix.data

import app.search.model.IsVipBook
import app.search.model.SearchFilter
import app.search.model.SortItem
import app.search.model.StatusItem
import app.search.model.TagItem
import com.elritix.data.search.network.model.SearchFilterModel
import io.reactivex.functions.Function

/** Maps the search filter answer to the sections offered on the search screens. */
object SectionMappings {
    /**
     * Each list maps element by element, in order; three tags give three TagItems, and an empty
     * list gives an empty section.
     */
    @JvmField
    val SEARCH_SECTION = Function<SearchFilterModel, SearchFilter> { model ->
        SearchFilter(
            model.tags.map { TagItem(it.tagName, it.bookNum) },
            model.status.map { StatusItem(it.statusId, it.statusName) },
            model.sort.map { SortItem(it.id, it.code, it.name) },
            model.isVipBook.map { IsVipBook(it.vipBook, it.valueName) }
        )
    }
}
