/*
 * An Epoxy controller that builds one DialogSixItemModel_ for each book in the current
 * ActionDetail. A book is marked as in the library when its id is in bookIds. Item clicks are
 * forwarded to the listener as action codes. setData always requests a rebuild, and setBookIds
 * requests one only after data is set.
 */
package app.framework.common.view.actiondialog

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.library.dialog.DialogSixItemModel_
import com.airbnb.epoxy.EpoxyController
import com.idealfic.app.R
import app.model.ActionDetail

class DialogSixController : EpoxyController() {

    /**
     * Null until setData is called; buildModels then produces no models.
     */
    private var data: ActionDetail? = null
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private val bookIds = ArrayList<Int>()

    override fun buildModels() {
        data?.let { detail ->
            detail.books.withIndex().forEach { item ->
                DialogSixItemModel_().apply {
                    // Both the book id and the index go into the id, so a book listed twice still
                    // gets distinct ids; for example, book 42 at index 3 gives "dialogSixItem 42
                    // 3".
                    idText("dialogSixItem ${item.value.bookId} ${item.index}")
                    title(detail.title)
                    book(item.value)
                    // indexInGroup and indexInPage are both the list index, and recommendIndex is
                    // fixed at 0.
                    sensorData(
                        ItemSensorData(
                            bookId = item.value.bookId.toString(),
                            indexInGroup = item.index,
                            indexInPage = item.index,
                            recommendIndex = 0,
                            recommendId = detail.id.toString()
                        )
                    )

                    inLib(bookIds.contains(item.value.bookId))

                    listener { view, book, _ ->
                        if (view.id == R.id.btn_add_library) {
                            onItemClicked(12, book)
                        } else {
                            onItemClicked(1, book)
                        }
                    }
                    this@DialogSixController.add(this)
                }
            }
        }
    }

    /**
     * Replaces the whole id set. Before setData the rebuild is skipped because it would build
     * nothing, but the stored ids still apply when setData later rebuilds.
     */
    fun setBookIds(bookIds: List<Int>) {
        this.bookIds.clear()
        this.bookIds.addAll(bookIds)
        if (data != null) {
            requestModelBuild()
        }
    }

    fun setData(data: ActionDetail) {
        this.data = data
        requestModelBuild()
    }

    private fun onItemClicked(
        action: Int,
        data: Any? = null,
        id: String? = null
    ) {
        // With no listener set, the click is dropped.
        epoxyOnItemClickListener?.onClick(action, data, id)
    }

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }
}
