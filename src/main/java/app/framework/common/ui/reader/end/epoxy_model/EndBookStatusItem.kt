/*
 * Plain FrameLayout, not an Epoxy model, that shows whether a book is finished and, for original
 * books, a follow button. Callers must set book and lastPageBookInfo before calling bindStatus.
 * The layout is inflated on the first access to binding, and listener is read only when the follow
 * button is tapped.
 */
package app.framework.common.ui.reader.end.epoxy_model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.idealfic.app.R
import app.ui.binding.AuthorFollowBookStatusBinding
import app.model.Book
import app.model.LastPageBookInfo

class EndBookStatusItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Lazy, so the layout is inflated and added to this view only once, on first use.
     */
    private val binding: AuthorFollowBookStatusBinding by lazy {
        val viewRoot = LayoutInflater.from(context).inflate(R.layout.end_book_status_layout, this, false)
        addView(viewRoot)
        AuthorFollowBookStatusBinding.bind(viewRoot)
    }

    /**
     * Reading it in bindStatus before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var lastPageBookInfo : LastPageBookInfo

    lateinit var book: Book

    @JvmField var listener: (() -> Unit)? = null

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    fun bindStatus() {
        // set status
        binding.bookStatus.text = if (book.status == 2) context.getString(R.string.status_text_finished)
        else context.getString(R.string.status_text_to_be_continue)
        binding.bookStatusDesc.text = if (book.status == 2) context.getString(R.string.status_text_finished_desc)
        else context.getString(R.string.status_text_to_be_continue_desc)

        // set follow
        if (lastPageBookInfo.isOriginalBook == 1) {
            binding.follow.visibility = View.VISIBLE
            binding.followIcon.setImageResource(if (lastPageBookInfo.followStatus == 1) R.drawable.ic_end_book_followed
            else R.drawable.ic_end_book_follow)
            binding.followText.text = if (lastPageBookInfo.followStatus == 1) context.getString(R.string.profile_followed)
            else context.getString(R.string.profile_follow)
            // The lambda reads listener at tap time, so a setListener call made after bindStatus
            // still takes effect.
            binding.follow.setOnClickListener { listener?.invoke() }
        } else {
            binding.follow.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }
}
