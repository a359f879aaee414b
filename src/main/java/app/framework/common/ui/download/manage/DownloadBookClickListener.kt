package app.framework.common.ui.download.manage

import android.view.View
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.model.Book
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A tap on a book recommended on the empty download list opens its details. */
class DownloadBookClickListener(private val fragment: ChapterDownloadManageFragment) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val book = fragment.emptyAdapter.data[position] as Book
        BookDetailActivity.start(fragment.requireContext(), book.bookId.toString(), sourcePage = "download")
    }
}
