/*
 * Opens the detail screen for a tapped book in the check-in success dialog's recommendation list.
 */
package app.checkin.ui

import android.view.View
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.model.Book
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class BookClickListener(val fragment: CheckInSuccessFragment) :
    OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every item in the adapter's data is a Book; the cast throws otherwise.
        val book = adapter.data[position] as Book
        BookDetailActivity.start(
            fragment.requireContext(),
            book.bookId.toString(),
            "lottery"
        )
    }
}
