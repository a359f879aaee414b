/*
 * Serves search features from one data source. History calls go to the local database's
 * search-history table. Every request chain composes i_2.d, directly or through resolveErrors,
 * before a mapper turns the reply into app models. Several calls send the current section from the
 * cache client when they are given no category. Hot words come from the cache and are refreshed in
 * the background once older than cacheTtlMillis.
 */
package com.elritix.data.search

import androidx.appcompat.widget.i_2

import api.SearchApi

import com.airbnb.epoxy.k0_2
import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.KeyedEventBus
import com.elritix.data.CompletingMappings
import com.elritix.data.SectionMappings
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchHotModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel

import entity.CompletingBookPage
import app.search.model.SearchFilter
import app.search.model.SearchHotBook
import com.elritix.data.ResponseMapper

import history.SearchHistory

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import local.LocalSource

import mapping.ResultMappings

import pagination.BookPagination

import app.search.SearchRepository

import io.reactivex.Flowable

import source.DataSource

class SearchDataRepository(val dataSource: DataSource) : SearchRepository {

    /**
     * One day is 86,400,000 ms, so a list saved 25 hours ago counts as expired and one saved 23
     * hours ago does not.
     */
    val cacheTtlMillis = TimeUnit.DAYS.toMillis(1)

    override fun saveSearchHistoryItem(keyword: String) {
        // dataSource.local must be a LocalSource, or this cast and the same cast in the history
        // methods below throw ClassCastException.
        val local = dataSource.local as LocalSource
        local.databaseHolder.database.searchHistoryDao().insert(SearchHistory(keyword))
    }

    override fun deleteSearchHistoryItem(keyword: String?) {
        val local = dataSource.local as LocalSource
        local.databaseHolder.database.searchHistoryDao().delete(keyword)
    }

    override fun clearSearchHistory() {
        val local = dataSource.local as LocalSource
        local.databaseHolder.database.searchHistoryDao().deleteAll()
    }

    override fun getSearchHistory(limit: Int?): Flowable<List<String>> {
        val local = dataSource.local as LocalSource
        // A null limit falls back to 5 keywords.
        return local.databaseHolder.database.searchHistoryDao().getKeywords(limit ?: 5)
    }

    override fun getSearchSectionList(): Single<SearchFilter> {
        // The cache client's current section is sent as the request's channel.
        val channel = dataSource.cacheClient.section()
        return dataSource.requestClient.search.getSearchSections(
            channel
        ).resolveErrors()
            .map(SectionMappings.SEARCH_SECTION)
    }

    override fun getHotWords(): Flowable<List<String>> {
        // The block returns whatever list is cached now, and a background refresh later emits this
        // same key once the new words are saved.
        return KeyedEventBus.observeKey("hot_words") {
            val channel = dataSource.cacheClient.section()
            // pair.first is the save time, with 0 when nothing is stored, and pair.second holds
            // the words. The key is per section.
            val pair = dataSource.cacheClient.getList("hot_words_$channel")
            // Refresh the cached words in the background once they are missing or expired.
            if (pair.first == 0L || System.currentTimeMillis() - pair.first > cacheTtlMillis) {
                // Example: a list saved at 10:00 and read one day and one second later is past
                // cacheTtlMillis, so a fetch starts while this read still returns the old list.
                dataSource.requestClient.fetchHotSearchWords()
                    .doAfterSuccess { model: SearchHotModel ->
                        dataSource.cacheClient.saveList(
                            "hot_words_$channel",
                            model.words.toList()
                        )
                        KeyedEventBus.emitKey("hot_words")
                    }
                    .compose(i_2.d)
                    .subscribe()
            }
            // Returns at once with the cached list, which may be empty or stale.
            pair.second
        }
    }

    override fun searchHotBook(): Single<SearchHotBook> {
        val channel = dataSource.cacheClient.section()
        // The mapper's result is cast to SearchHotBook, which throws ClassCastException if the
        // mapper returns another type.
        return dataSource.requestClient.search.getHotBooks(channel)
            .compose(i_2.d)
            .map { ResponseMapper.SEARCH_HOT_BOOK.apply(it) as SearchHotBook }
    }

    override fun searchBook(
        keyword: String,
        page: Int,
        order: String?,
        category: String?,
        finish: Boolean?,
        words: String?,
        status: Int?,
        mode: Int?
        , groupId: String?
    ): Single<BookPagination> {
        // Example: finish=true with a null or empty category sends the current section as text.
        // finish=false or null sends category as given, even null.
        val cat = if (finish == true && category.isNullOrEmpty())
            dataSource.cacheClient.section().toString()
        else category
        // The category is the reading section; words is the filter's tag name (as searchByTags
        // takes it) and mode its sort id.
        return dataSource.requestClient.search.searchBook(
            SearchModel(
                page,
                keyword = keyword,
                section = cat,
                groupId = groupId,
                status = status,
                bookTag = words,
                order = mode
            )
        )
            .resolveErrors()
            .map { mapSearchBookResult(it) }
    }

    /**
     * order arrives as text: "2" is sent as 2, while null or a non-numeric value is sent as null.
     */
    override fun searchByTags(page: Int, needCategory: Boolean, words: String?, order: String?
        , status: Int?
        , categoryId: String?): Single<BookPagination> {
        // needCategory=false sends no section even when categoryId is set, and true with a null
        // categoryId uses the current section.
        val cat = if (needCategory) {
            if (categoryId == null) dataSource.cacheClient.section().toString()
            else categoryId
        } else
            null
        // keyword is always empty here, so results depend only on category, the tag (words), status
        // and order.
        return dataSource.requestClient.search.searchByTags(
            SearchModel(
                page,
                keyword = "",
                section = cat,
                status = status,
                bookTag = words,
                order = order?.toIntOrNull()
            )
        )
            .resolveErrors()
            .map(ResultMappings.TAGS_RESULT)
    }

    override fun searchBookByName(bookName: String): Single<BookPagination> {
        val channel = dataSource.cacheClient.section()
        // Always asks for page 0 with the current section, because no page parameter is taken.
        return dataSource.requestClient.search.searchBookByName(
            SearchByBookNameModel(
                0,
                bookName = bookName,
                section = channel
            )
        )
            .resolveErrors()
            .map { mapSearchBookByNameResult(it) }
    }

    /** Turns request errors into resolved ones (i_2.d), keeping the element type. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Single<T>.resolveErrors(): Single<T> = compose(i_2.d) as Single<T>

    /**
     * Each mapper hands k0_2.S the raw page together with a lambda that maps that same page's
     * entries when invoked.
     */
    companion object {
        @JvmStatic
        fun mapSearchBookResult(it: PaginationModel<SearchBookModel>): BookPagination =
            k0_2.S(it, SearchBookListLambda(it))

        @JvmStatic
        fun mapSearchBookByNameResult(it: PaginationModel<SearchBookModel>): BookPagination =
            k0_2.S(it, SearchBookByNameListLambda(it))
    }

    /**
     * Uses the tag-search endpoint with no section fallback, so a null categoryId goes out as
     * null, and status, tag and order are not set here.
     */
    override fun searchCompletingBook(keyword: String?, page: Int, categoryId: String?): Single<CompletingBookPage> {
        return dataSource.requestClient.search.searchByTags(
            SearchModel(
                page,
                keyword = keyword,
                section = categoryId
            )
        )
            .resolveErrors()
            .map(CompletingMappings.COMPLETING_BOOK_PAGE)

    }

}
