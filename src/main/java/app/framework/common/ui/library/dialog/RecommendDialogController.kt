/*
 * Turns one Recommend into Epoxy models, one per book in its data list, and passes clicks and
 * visibility changes from those models to listeners set by the host. The host supplies the
 * Recommend through setData and the ids of library books through setBookIds, and buildModels reads
 * both to mark books already added. Listeners live in nullable fields, so events that arrive
 * before one is set are dropped.
 */
package app.framework.common.ui.library.dialog

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import com.airbnb.epoxy.EpoxyController
import com.idealfic.app.R
import app.model.Recommend

class RecommendDialogController : EpoxyController() {
    /**
     * Ids of books already in the library; each book is checked against this list to set its inLib
     * flag.
     */
    private val bookIds = mutableListOf<Int>()
    private var data: Recommend? = null
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var bookItemFullVisibleChangeListener:
            ((String, Boolean, Int) -> Unit)? = null
    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? =
        null

    override fun buildModels() {
        // Nothing is built until setData has supplied a Recommend.
        data?.let {
            // The model id joins book id and position, so book 42 at index 3 becomes
            // "recommendDialogSixItem 42 3", and a book repeated in the list still gets distinct
            // ids.
            it.data.forEachIndexed { index, book ->
                RecommendDialogSixItemModel().withId("recommendDialogSixItem ${book.bookId} $index")
                    .title(it.name)
                    .book(book)
                    .recommend(it)
                    .inLib(bookIds.contains(book.bookId))
                    .sensorData(ItemSensorData(book.bookId.toString(), index, index, 0, it.id.toString()))
                    .listener { view, book, recommend, sensorData ->
                        // 12 for the add-to-library button, 1 for any other click on the item
                        if (view.id == R.id.btn_add_library) {
                            onItemClicked(12, book)
                        } else {
                            // Here the item is a Pair of book and recommend, sent with sensor
                            // data, while the add button sends the book alone, so the receiver
                            // must check the kind before casting.
                            onItemClicked(1, book to recommend, sensorData = sensorData)
                        }
                    }
                    .visibleChangeListener { isVisible, data ->
                        onItemVisibleChangeListener(isVisible, data)
                    }
                    .fullVisibleChangeListener { isFullVisible, _, data ->
                        onItemFullVisibleChangeListener(data, isFullVisible)
                    }
                    .also { model -> add(model as RecommendDialogSixItemModel) }
            }
        }
    }

    fun setBookIds(bookIds: List<Int>) {
        this.bookIds.clear()
        this.bookIds.addAll(bookIds)
        // Skips the rebuild when no Recommend is set, because buildModels would add nothing.
        if (data != null) requestModelBuild()
    }

    fun setData(recommend: Recommend) {
        this.data = recommend
        requestModelBuild()
    }

    private fun onItemClicked(
        kind: Int,
        item: Any? = null,
        payload: String? = null,
        sensorData: ItemSensorData? = null
    ) {
        epoxyOnItemClickListener?.onClick(kind, item, payload, sensorData)
    }

    private fun onItemFullVisibleChangeListener(data: String, isFullVisible: Boolean) {
        // The third argument is always 0 here.
        bookItemFullVisibleChangeListener?.invoke(data, isFullVisible, 0)
    }

    private fun onItemVisibleChangeListener(
        isVisible: Boolean,
        data: ItemSensorData
    ) {
        bookItemVisibleChangeListener?.invoke(isVisible, data)
    }

    fun setOnBookItemFullVisibleChangeListener(bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)?) {
        this.bookItemFullVisibleChangeListener = bookItemFullVisibleChangeListener
    }

    fun setOnBookItemVisibleChangeListener(bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?) {
        this.bookItemVisibleChangeListener = bookItemVisibleChangeListener
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }
}
