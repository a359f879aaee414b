/*
 * Turns book search results into Epoxy models: one item per book, plus a trailing spacer. Callers
 * use setCurData to show results for a keyword and clearData to blank the list. Both set the flag
 * before setData, because setData triggers buildModels. A book tap reaches the listener as code 1
 * with the book name.
 */
package app.framework.common.ui.search

import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.search.model.SearchBook
import com.airbnb.epoxy.TypedEpoxyController

/**
 * @description: 以书籍名查找书籍 controller
 */


class BooksByNameController : TypedEpoxyController<List<SearchBook>>() {

    //点击事件解耦
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    //查询关键词
    private var bookName = ""

    //此变量代表是否是清空数据，
    //true代表此Controller不显示任何内容
    //false 代表显示数据
    private var clearData = true

    override fun buildModels(data: List<SearchBook>?) {
        // While cleared, no models are built, even for a non-empty list.
        if (clearData) return

        data?.forEachIndexed { _, book ->
            SearchBookByNameItem_().apply {
                // Ids come from bookId, so each book keeps its model identity across rebuilds.
                id("searchBookByNameItem ${book.bookId}")
                this.book(book)
                bookName(this@BooksByNameController.bookName)
                setOnBookClick { searchBook ->
                    onItemClicked(1, searchBook.name)
                }
            }.addTo(this)
        }

        // The spacer is added only when at least one book exists; a null or empty list shows
        // nothing.
        if (data?.isNotEmpty() == true) {
            SearchBookSpaceItemModel().apply { searchBookSpaceId() }.addTo(this)
        }
    }


    fun clearData() {
        this.clearData = true
        setData(emptyList())
    }

    fun setCurData(bookName: String, data: List<SearchBook>) {
        // Reset before setData, since the rebuild reads this flag and bookName.
        this.clearData = false
        this.bookName = bookName
        setData(data)
    }

    private fun onItemClicked(what: Int, obj: Any? = null, any: String? = null) {
        epoxyOnItemClickListener?.onClick(what, obj, any)
    }

    fun setOnEpoxyItemClickedListener(onEpoxyItemClickListener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = onEpoxyItemClickListener
    }
}
