package app.framework.common.ui.bookdetail.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.idealfic.app.R
import app.ui.binding.BookInfoBinding
import java.text.DecimalFormat
import app.di.ServiceLocator
import app.model.Book

@SuppressLint("ViewConstructor")
class DetailCopyRightItem(
    context: Context
) : FrameLayout(context, null, DEFAULT_STYLE) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Inflated on first access, then added as this frame's child, so the first bindData call is
     * what builds the layout.
     */
    private val binding: BookInfoBinding by lazy {
        BookInfoBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.book_detail_item_copy_right, this, false)
                .also { addView(it) }
        )
    }
    var listener: ((Boolean) -> Unit)? = null
    var listenerReport: (() -> Unit)? = null
    lateinit var book: Book

    fun bindData() {
        // Shortens the word count, with Spanish unit names for Spanish locales
        val wordCount = book.wordCount
        val locale = ServiceLocator.userLocale
        val value: Float
        val unit: String
        // Only Spanish locales get a billions unit. Elsewhere large counts stay in the millions
        // branch, so 2,000,000,000 words gives value 2000 and unit M, shown as 2000M. 1,500 words
        // gives 1.5 with K, or mil for es.
        if (wordCount >= 1000000000 && "es" == locale.language) {
            value = wordCount / 1E9f
            unit = "mil millones"
        } else if (wordCount >= 1000000) {
            value = wordCount / 1E6f
            unit = if ("es" == locale.language) "millones" else "M"
        } else if (wordCount >= 1000) {
            value = wordCount / 1000.0f
            unit = if ("es" == locale.language) "mil" else "K"
        } else {
            value = wordCount.toFloat()
            unit = ""
        }
        // The pattern keeps at most one decimal and has no grouping separator. The regex strips
        // any trailing dot-zero run, and the unit is then appended with no space.
        binding.wordInfo.text = context.resources.getString(
            R.string.detail_word_info,
            DecimalFormat("####.#").format(value.toDouble()).replaceFirst(Regex("\\.[0]+$"), "") + unit
        )
        binding.ageInfo.text =
            context.getString(R.string.detail_age_info, book.ageClass)
        binding.copyrightAuthor.text =
            context.getString(
                R.string.detail_author_info,
                book.authorName.ifEmpty { "-- --" }
            )
        binding.publishInfo.text = if (book.copyright.isEmpty()) {
            "-- --"
        } else {
            context.getString(R.string.published_info, context.getString(R.string.app_name),book.copyright)
        }

        binding.detailBottomReportView.setOnClickListener { listenerReport?.invoke() }

        //标准：有时候是原创，userId和authorName不为默认值显示原创，否则就不显示
        var showOrig = book.isOriginal == 1
        // Originality shows only when isOriginal is 1, userId is positive and authorName is
        // non-empty. If any one of these fails, the not-original text is used.
        if (book.userId <= 0) {
            showOrig = false
        }
        if (book.authorName.isEmpty()) {
            showOrig = false
        }
        val name1 = context.resources.getString(R.string.book_detail_content_tip_title)
        val name2 = context.resources.getString(
            if (showOrig) R.string.detail_copy_right_origin else R.string.detail_copy_right_not_origin
        )
        val fulltips = name1 + name2
        val style = SpannableString(fulltips)
        // Only the leading title part, from index 0 up to name1.length, gets color_333333. The
        // originality text after it keeps the view's own color.
        style.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333)),
            0,
            name1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvOriginDes.text = style
    }
}

/** Word count, age class, author, publisher and the originality note, with the report entry. */
class ModelCopyRightItemBindingModel_ : DetailViewItemModel<DetailCopyRightItem>("detailCopyRightItem") {
    private var book: Book? = null
    private var showMoreCopyRight = false
    private var onShowMoreChange: ((Boolean) -> Unit)? = null
    private var onItemClick: (() -> Unit)? = null

    fun book(book: Book) = apply { this.book = mutate(book) }
    fun showMoreCopyRight(show: Boolean) = apply { showMoreCopyRight = mutate(show) }
    fun onShowMoreChange(listener: ((Boolean) -> Unit)?) = apply { onShowMoreChange = mutate(listener) }
    fun onItemClick(listener: (() -> Unit)?) = apply { onItemClick = mutate(listener) }

    override fun createView(context: Context) = DetailCopyRightItem(context)
    /**
     * Callbacks count only as present or absent here, so swapping one lambda for another does not
     * change this list.
     */
    override fun attributes() =
        listOf(book, showMoreCopyRight, onShowMoreChange != null, onItemClick != null)

    override fun bind(view: DetailCopyRightItem) {
        super.bind(view)
        // Binding before book() is called throws here rather than leaving the view's lateinit book
        // unset for bindData.
        view.book = book ?: throw IllegalStateException("A value is required for book")
        view.listener = onShowMoreChange
        view.listenerReport = onItemClick
        view.bindData()
    }

    /**
     * Clearing the callbacks keeps the view from holding this model's handlers after it is
     * unbound.
     */
    override fun unbind(view: DetailCopyRightItem) {
        view.listener = null
        view.listenerReport = null
    }
}
