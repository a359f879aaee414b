/*
 * An Epoxy controller that keeps the full loaded book list and builds one row per book plus at
 * most one footer. Every mutator changes the list or a footer flag and then calls setData with
 * that list, which rebuilds the models. Row and tag clicks are forwarded to listeners set by the
 * screen.
 */
package app.framework.common.ui.genre.more

import app.framework.common.ui.home.epoxy_models.LoadMoreEndedModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel_
import books.GenreBook
import com.airbnb.epoxy.TypedEpoxyController

class GenreMoreController: TypedEpoxyController<List<GenreBook>>() {
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false
    var showLoadMore = false

    private val totalBooks = ArrayList<GenreBook>()

    fun resetLoadMoreState() {
        this.showLoadMore = false
        this.showLoadMoreEnded = false
        this.showLoadMoreFailed = false
    }

    private var bookItemClickedListener: Function4<String?, String?, String?, Int?, Unit>? = null
    var mFlItemClick: Function2<String, String, Unit>? = null

    fun setOnBookItemClickedListener(listener: Function4<String?, String?, String?, Int?, Unit>?) {
        bookItemClickedListener = listener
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
     * Replaces the list but leaves the footer flags unchanged.
     */
    fun setBooks(books: List<GenreBook>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    /**
     * Appends a page and clears every footer flag, so no footer shows until one of the show
     * methods is called again.
     */
    fun addBooks(books: List<GenreBook>) {
        totalBooks.addAll(books)
        resetLoadMoreState ()
        setData(totalBooks)
    }

    fun hasBooks(): Boolean = totalBooks.isNotEmpty()

    override fun buildModels(data: List<GenreBook>) {

        for (be in data) {
            add(
                BookGenreListItemModel_()
                    .id("bookGenreListItem ${be.book.id}${be.key}")
                    .book(be.book)
                    .listener { book ->
                        bookItemClickedListener?.invoke(book.id.toString(), null, null, null)
                    }
                    .clickListener { lable, id -> mFlItemClick?.invoke(lable, id) }
            )
        }
        // At most one footer is added. Ended takes priority over failed, and failed over loading.
        if (showLoadMoreEnded) {
            val endedModel = LoadMoreEndedModel_()
            endedModel.loadMoreEndedId()
            add(endedModel)
        } else if (showLoadMoreFailed) {
            val failedModel = LoadMoreFailedItemModel_()
            failedModel.loadMoreFailedId()
            add(failedModel)
        } else if (showLoadMore) {
            val loadMoreModel = LoadMoreViewItemModel_()
            loadMoreModel.loadMoreViewId()
            add(loadMoreModel)
        }
    }

    companion object {
        const val TAG = "DiscountController"
    }
}
