/*
 * Builds the Epoxy list of search results from an accumulated book list: one model per book, then
 * at most one footer for the load-more state. setBooks replaces the list and addBooks appends a
 * page. Both, and every show* method, rebuild through setData(totalBooks).
 */
package app.framework.common.ui.search.result

import app.framework.common.ui.home.epoxy_models.LoadMoreEndedModel
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel
import com.airbnb.epoxy.TypedEpoxyController
import app.search.model.SearchBook

class SearchResultController : TypedEpoxyController<List<SearchBook>>() {

    var showLoadMore = false
    private var showLoadMoreFailed = false
    private var showLoadMoreEnded = false
    var bookItemClickedListener: ((String, bookId: Int) -> Unit)? = null
    var mFlItemClick: ((String, String) -> Unit)? = null
    /**
     * Holds every loaded page, and is the list that setData always receives.
     */
    private val totalBooks = mutableListOf<SearchBook>()

    fun hasBooks() = totalBooks.isNotEmpty()

    fun setBooks(books: MutableList<SearchBook>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        // Unlike addBooks, this leaves the footer flags as they were, so an earlier footer stays
        // visible.
        setData(totalBooks)
    }

    fun addBooks(books: MutableList<SearchBook>) {
        totalBooks.addAll(books)
        // Flags are cleared before the rebuild, so a new page shows no footer until a show* call
        // sets one.
        resetLoadMoreState()
        setData(totalBooks)
    }

    override fun buildModels(data: List<SearchBook>) {
        data.forEachIndexed { index, book ->
            SearchResultItemModel().also {
                // Model ids come from bookId, and Epoxy needs unique ids, so each bookId may
                // appear only once in the list.
                it.withId("searchResultItem ${book.bookId}")
                it.setBook(book)
                it.realPos = index

                // The book id reaches the outer listener as a String, along with the position the
                // model reports.
                it.listener = { book, position ->
                    bookItemClickedListener?.invoke(book.bookId.toString(), position)
                }
                it.flItemClick = { tag, type ->
                    mFlItemClick?.invoke(tag, type)
                }
            }.addTo(this@SearchResultController)
        }

        // The flags can be set together. In that case ended wins over failed, and failed wins over
        // loading.
        if (showLoadMoreEnded) {
            LoadMoreEndedModel().also {
                it.loadMoreEndedId()
            }.addTo(this@SearchResultController)
        } else if (showLoadMoreFailed) {
            LoadMoreFailedItemModel().also {
                it.loadMoreFailedId()
            }.addTo(this@SearchResultController)
        } else if (showLoadMore) {
            LoadMoreViewItemModel().also {
                it.loadMoreViewId()
            }.addTo(this@SearchResultController)
        }
    }

    fun showLoadMore() {
        showLoadMore = true
        setData(totalBooks)
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(totalBooks)
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(totalBooks)
    }

    /**
     * Does not rebuild. The change appears on the next setData.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    companion object {
        const val TAG = "SearchResultController"
    }
}
