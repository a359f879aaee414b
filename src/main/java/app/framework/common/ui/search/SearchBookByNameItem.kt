/*
 * Binds one book row of the search suggestion list, coloring the parts of the book name that match
 * words of the typed keyword. bind builds a case-insensitive alternation pattern from bookName and
 * adds a color span for each match in the title, and a tap on the row passes the book to
 * onItemClickListener.
 */
package app.framework.common.ui.search

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import androidx.viewbinding.ViewBinding
import com.idealfic.app.R
import app.ui.binding.SearchItemBinding
import java.util.regex.Pattern
import app.search.model.SearchBook

abstract class SearchBookByNameItem : ViewBindingEpoxyModelWithHolder<SearchItemBinding>() {
    lateinit var book: SearchBook
    lateinit var bookName: String

    @JvmField var onItemClickListener: ((SearchBook) -> Unit)? = null

    override fun SearchItemBinding.bind() {
        val binding = this
        val title = book.name
        binding.searchItemBookName.apply {
            val text = title
            val ctx = context
            val keyword = bookName.trim()
            val sb = SpannableStringBuilder(text)
            // The keyword is split at every character that is not an ASCII letter, an ASCII digit
            // or a CJK ideograph, and empty or blank pieces are skipped. For example, "harry
            // potter" gives harry and potter, so the pattern becomes (harry|potter).
            val items = keyword.split("[^0-9a-zA-Z\u4e00-\u9fa5]".toRegex())
            val size = items.size
            val buff = StringBuilder("(")
            items.forEachIndexed { index, s ->
                if (s.isEmpty()) {
                    return@forEachIndexed
                }
                if (s.isBlank()) {
                    return@forEachIndexed
                }
                buff.append(s)
                if (index < size - 1) {
                    buff.append("|")
                }
            }
            buff.append(")")
            val regex = buff.toString()
            val p = Pattern
                .compile(regex, Pattern.CASE_INSENSITIVE)
            val matcher = p.matcher(text)
            // Each match is colored with colorAccent, case ignored; in "Harry Potter and the
            // Stone" both Harry and Potter are tinted.
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                sb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorAccent)),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            this.text = sb
        }

        // The listener is read at click time, so a null listener makes the tap do nothing.
        binding.root.setOnClickListener { onItemClickListener?.invoke(book) }
    }
}
