/*
 * Shows the book's latest chapter title as a clickable row. Callers set book and listener, then
 * call bindCatalog, which fills in the title and routes root clicks to listener. The layout
 * inflates on the first access to binding.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.BookDetailChapterBinding
import com.idealfic.app.R
import app.model.Book

class DetailCatalogItem(context: Context) : FrameLayout(context, null, 0) {
    lateinit var book: Book
    @JvmField var listener: (() -> Unit)? = null

    /** Setter for the generated model; the field stays readable for the click dispatcher. */
    fun setListener(listener: (() -> Unit)?) { this.listener = listener }


    private val binding by lazy {
        BookDetailChapterBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.book_detail_catalog_item, this, false)
                .also(this::addView)
        )
    }
    fun bindCatalog() {
        binding.bookDetailLatestChapter.text = book.lastChapterTitle
        // The listener is read when the click happens, so a later reassignment or null takes
        // effect without rebinding.
        binding.root.setOnClickListener {
            listener?.invoke()
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
