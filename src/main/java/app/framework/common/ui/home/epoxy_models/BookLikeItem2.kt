package app.framework.common.ui.home.epoxy_models

import android.view.View
import app.framework.common.ui.home.ItemSensorData
import app.model.Book
import com.airbnb.epoxy.VisibilityState

/**
 * A "you may also like" book under the home groups: a click on the book goes to bookListener, a
 * click on one of its tags to tagListener (tag and the book's section id). The partial impression states
 * report the item becoming visible and hidden.
 */
abstract class BookLikeItem2 : ViewItemModel<BookLikeItem>(::BookLikeItem) {
    var book: Book? = null
    var sensorData: ItemSensorData? = null
    var bookListener: ((Book, ItemSensorData) -> Unit)? = null
    var tagListener: ((String, String) -> Unit)? = null
    var visibleListener: ((Boolean, ItemSensorData) -> Unit)? = null

    override fun bind(view: BookLikeItem) {
        super.bind(view)
        view.book = book!!
        view.sensorData = sensorData!!
        view.listener = bookListener
        view.tagListener = tagListener
        view.visibleChangeListener = visibleListener
        view.bind()
    }

    override fun unbind(view: BookLikeItem) {
        super.unbind(view)
        view.listener = null
        view.tagListener = null
        view.visibleChangeListener = null
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: BookLikeItem) {
        val data = sensorData
        if (data != null) {
            when (visibilityState) {
                VisibilityState.PARTIAL_IMPRESSION_VISIBLE -> visibleListener?.invoke(true, data)
                VisibilityState.PARTIAL_IMPRESSION_INVISIBLE -> visibleListener?.invoke(false, data)
            }
        }
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BookLikeItem2 || !super.equals(other)) return false
        return book == other.book && sensorData == other.sensorData &&
            (bookListener == null) == (other.bookListener == null) &&
            (tagListener == null) == (other.tagListener == null) &&
            (visibleListener == null) == (other.visibleListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (sensorData?.hashCode() ?: 0)
        result = 31 * result + (if (bookListener != null) 1 else 0)
        result = 31 * result + (if (tagListener != null) 1 else 0)
        return 31 * result + (if (visibleListener != null) 1 else 0)
    }
}

/**
 * A click on one tag of a book item. Type 0: a [BookLikeItem] tag, handed to its tagListener with
 * the book's section id, the two values that open the tag's book list.
 */
class TagClickListener(private val target: Any, private val tagText: String, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> (target as BookLikeItem).apply {
                tagListener?.invoke(tagText, book.sectionId.toString())
            }
        }
    }
}
