package com.elritix.data

import com.airbnb.epoxy.k0_2
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.CompletingBookListLambda
import com.elritix.data.search.network.model.SearchBookModel
import entity.CompletingBookPage
import io.reactivex.functions.Function

/** Maps the answer of a completing search to its page of books. */
object CompletingMappings {
    @JvmField
    val COMPLETING_BOOK_PAGE = Function<PaginationModel<SearchBookModel>, CompletingBookPage> {
        k0_2.S(it, CompletingBookListLambda(it))
    }
}
