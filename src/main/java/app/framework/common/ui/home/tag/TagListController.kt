/*
 * Renders the tag's book rows followed by at most one footer: loading, failed or ended. The
 * controller keeps its own list: setBooks replaces it, and addBooks appends a page, with both
 * clearing every footer flag. The show* methods raise one flag and re-render the same list.
 */
package app.framework.common.ui.home.tag

import app.framework.common.ui.home.epoxy_models.LoadMoreEndedModel
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel
import com.airbnb.epoxy.TypedEpoxyController
import app.search.model.SearchBook

class TagListController : TypedEpoxyController<List<SearchBook>>() {
    /**
     * Setting this field directly changes nothing on screen until the next setData.
     */
    var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false

    /**
     * Holds every page loaded so far, and each rebuild is given this list.
     */
    private val totalBooks: MutableList<SearchBook> = mutableListOf()
    var mFlItemClick: ((String, String) -> Unit)? = null

    override fun buildModels(data: List<SearchBook>) {
        // Model ids are built from bookId, so a row keeps its identity across rebuilds.
        data.forEachIndexed { _, it ->
            TagListItemModel()
                .withStringId("bookMoreListItem ${it.bookId}")
                .book(it)
                .listener { book ->
                    bookItemClickedListener?.invoke(book.bookId.toString(), null, null, null)
                }.itemClick { tag, section ->
                    mFlItemClick?.invoke(tag, section)
                }.addTo(this)
        }

        when {
            // Only the first true flag adds a footer: ended beats failed, and failed beats
            // loading. For example, after showLoadMore() and then showLoadMoreFailed(), both flags
            // are true and only the failed footer appears.
            showLoadMoreEnded ->
                LoadMoreEndedModel()
                    .loadMoreEndedId()
                    .addTo(this)
            showLoadMoreFailed ->
                LoadMoreFailedItemModel()
                    .loadMoreFailedId()
                    .addTo(this)
            showLoadMore ->
                LoadMoreViewItemModel()
                    .loadMoreViewId()
                    .addTo(this)
        }
    }

    /**
     * 添加数据
     */
    fun addBooks(books: List<SearchBook>) {
        println("${TAG} --> setMoreBooks size--> ${books.size}")
        totalBooks.addAll(books)
        // Appending clears every footer flag, as setBooks does on a full replace.
        resetLoadMoreState()
        setData(totalBooks)
    }

    /**
     * 重置加载更多状态
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    /**
     * 设置数据
     */
    fun setBooks(books: List<SearchBook>) {
        println("${TAG} --> setMoreBooks size--> ${books.size}")
        // Clearing before adding means an empty list removes every row and every footer.
        totalBooks.clear()
        resetLoadMoreState()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    /**
     * 显示加载更多
     */
    fun showLoadMore() {
        // The flag stays set until setBooks or addBooks resets it.
        showLoadMore = true
        setData(totalBooks)
    }

    /**
     * 显示加载完毕
     */
    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(totalBooks)
    }

    /**
     * 加载多失败
     */
    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(totalBooks)
    }

    /**
     * This reflects the accumulated list, not the last page.
     */
    fun hasBooks() = totalBooks.isNotEmpty()

    internal companion object {
        const val TAG = "TagListController"
    }

    // Book item clicked
    private var bookItemClickedListener: ((bookId: String, newDiscount: String?, userSubscription: String?, recentRead: Int?) -> Unit)? =
        null

    /**
     * Passing null stops book clicks from reaching any handler.
     */
    fun setOnBookItemClickedListener(listener: ((bookId: String, newDiscount: String?, userSubscription: String?, recentRead: Int?) -> Unit)?) {
        bookItemClickedListener = listener
    }
}
