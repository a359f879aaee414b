/*
 * Keeps a growing list of discount books and rebuilds Epoxy models from it: one row per book plus
 * at most one load-more footer. Each mutator changes the list or a footer flag and then calls
 * setData, which makes TypedEpoxyController run buildModels again. addBooks appends a page and
 * clears the footer flags, setBooks replaces the list, and the show methods switch on a footer
 * state.
 */
package app.framework.common.ui.home.discount

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.epoxy_models.LoadMoreEndedModel
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel
import app.framework.common.ui.home.more.BookMoreListItemModel
import com.airbnb.epoxy.TypedEpoxyController
import app.model.Book

class DiscountController : TypedEpoxyController<List<Book>>() {
    private val totalBooks = ArrayList<Book>()
    var showLoadMore: Boolean = false
    private var showLoadMoreFailed: Boolean = false
    private var showLoadMoreEnded: Boolean = false

    private var bookItemClickedListener: ((String, String?, String?, Int?) -> Unit)? = null

    fun addBooks(books: List<Book>) {
        totalBooks.addAll(books)
        // The flags are cleared before setData, so an arriving page hides the loading, failed or
        // ended footer in the same rebuild.
        resetLoadMoreState()
        setData(totalBooks)
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    /**
     * Replaces the list but leaves the footer flags as they are.
     */
    fun setBooks(books: List<Book>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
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
        this.showLoadMoreFailed = true
        setData(totalBooks)
    }

    override fun buildModels(data: List<Book>) {
        // The model id comes from bookId, so a book keeps its model id across rebuilds. The row
        // index is used as both the group index and the page index.
        for ((i, book) in data.withIndex()) {
            BookMoreListItemModel()
                .withId("bookMoreListItem ${book.bookId}")
                .book(book)
                .sensorData(ItemSensorData(bookId = book.bookId.toString(), indexInGroup = i, indexInPage = i))
                .listener { item, _ ->
                    bookItemClickedListener?.invoke(item.bookId.toString(), null, null, null)
                }
                .addTo(this)
        }

        // Footers are exclusive in the order ended, failed, loading. If ended and failed are both
        // set, only the ended footer is shown. The loading footer appears only while showLoadMore
        // is true.
        if (showLoadMoreEnded) {
            LoadMoreEndedModel()
                .loadMoreEndedId()
                .addIf(showLoadMoreEnded, this)
        } else if (showLoadMoreFailed) {
            LoadMoreFailedItemModel()
                .loadMoreFailedId()
                .addIf(showLoadMoreFailed, this)
        } else {
            LoadMoreViewItemModel()
                .loadMoreViewId()
                .addIf(showLoadMore, this)
        }
    }

    fun hasBooks(): Boolean = totalBooks.isNotEmpty()

    /**
     * The click callback receives only the book id string; the other three arguments are always
     * null.
     */
    fun setOnBookItemClickedListener(listener: ((String, String?, String?, Int?) -> Unit)?) {
        bookItemClickedListener = listener
    }

    companion object {
        const val TAG = "DiscountController"
    }
}
