/*
 * Shows a book's intro in a folding text view beside an arrow. Callers set book and optionally
 * listener, then call bindBook. The first access to binding inflates the layout and adds it as
 * this view's child. Fold changes select the arrow and reach listener.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.BookDetailDescBinding
import app.framework.common.ui.bookdetail.FolderTextView
import com.idealfic.app.R
import app.model.Book

class DetailBookIntroItem(context: Context) : FrameLayout(context, null, 0) {

    lateinit var book: Book
    var listener: ((Boolean) -> Unit)? = null


    private val binding by lazy {
        BookDetailDescBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.book_detail_item_book_intro, this, false)
                .also(this::addView)
        )
    }

    fun bindBook() {
        // An empty intro shows the no-intro string instead.
        binding.description.text = book.intro.ifEmpty {
            context.getString(R.string.detail_no_intro)
        }
        binding.description.foldListener = FolderTextView.OnFoldListener {
            setArrowSelected(it)
            listener?.invoke(it)
        }
        binding.description.post {
            updateArrowVisibility()
        }
    }

    fun setArrowSelected(selected: Boolean) {
        binding.arrow.isSelected = selected
    }

    fun updateArrowVisibility() {
        val desc = binding.description
        val layout = desc.makeLayout(desc.fullText)
        // The arrow appears only when the full text lays out in more lines than foldLine; for
        // example, 5 lines against a foldLine of 3 shows it.
        binding.arrow.visibility = if (layout.lineCount > desc.foldLine) View.VISIBLE else View.GONE
    }
}
