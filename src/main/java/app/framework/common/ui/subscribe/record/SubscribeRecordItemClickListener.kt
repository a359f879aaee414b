/*
 * Handles taps in the subscribe record list. It looks up the tapped CostBook by position in the
 * fragment's own adapter, then either shows a warning toast or opens that book's detail screen,
 * depending on the item's section.
 */
package app.framework.common.ui.subscribe.record

import android.view.View
import androidx.fragment.app.Fragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.idealfic.app.R
import app.model.CostBook
import util.ToastUtils

class SubscribeRecordItemClickListener(val fragment: SubscribeRecordFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from fragment.adapter, not from the adapter argument. The nullable cast
        // lets a null entry fall through so that nothing happens.
        val item = fragment.adapter.data[position] as CostBook?
        if (item != null) {
            val fragment: Fragment = this.fragment
                when (item.section) {
                    // Sections 3 and 6 only show the library_warn_comic string and never navigate.
                    3, 6 -> {
                        ToastUtils.showToast(fragment.requireContext(), fragment.getString(R.string.library_warn_comic))
                    }
                    else -> {
                        // Every other section value, including any unexpected one, opens the
                        // detail screen with the book id as a string and sourcePage "unlocked".
                        BookDetailActivity.start(
                            fragment.requireContext(),
                            item.bookId.toString(),
                            sourcePage = "unlocked"
                        )
                    }
                }
        }
    }
}
