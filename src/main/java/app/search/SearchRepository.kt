package app.search

import app.search.model.SearchFilter
import app.search.model.SearchHotBook
import entity.CompletingBookPage
import io.reactivex.Flowable
import io.reactivex.Single
import pagination.BookPagination

/**
 * Search: the keywords searched on this device, the hot words and filter sections that the
 * search screens offer, and the searches themselves, a page at a time.
 */
interface SearchRepository {
    fun saveSearchHistoryItem(keyword: String)

    fun deleteSearchHistoryItem(keyword: String?)

    fun clearSearchHistory()

    fun getSearchHistory(limit: Int? = null): Flowable<List<String>>

    fun getSearchSectionList(): Single<SearchFilter>

    fun getHotWords(): Flowable<List<String>>

    /** The books the search screen recommends before anything is typed. */
    fun searchHotBook(): Single<SearchHotBook>

    fun searchBook(
        keyword: String,
        page: Int,
        order: String? = null,
        category: String? = null,
        finish: Boolean? = null,
        words: String? = null,
        status: Int? = null,
        mode: Int? = null
        , groupId: String? = null
    ): Single<BookPagination>

    fun searchByTags(
        page: Int,
        needCategory: Boolean,
        words: String? = null,
        order: String? = null,
        status: Int? = null,
        categoryId: String? = null
    ): Single<BookPagination>

    fun searchBookByName(bookName: String): Single<BookPagination>

    fun searchCompletingBook(keyword: String?, page: Int, categoryId: String? = null): Single<CompletingBookPage>
}
