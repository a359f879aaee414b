/*
 * Epoxy model for one recommended book. bind shows its name, subclass, score and vertical cover,
 * and previews the first chapter when the book has one. The preview text gets a language code
 * derived from the app locale.
 */
package app.framework.common.ui.reader.end.epoxy_model

import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.idealfic.app.R
import app.ui.binding.RecommendBookItemBinding
import app.model.EndPageBook
import app.di.ServiceLocator
import group.deny.app.util.LocaleHelper

@EpoxyModelClass
abstract class EndBookRecommendItem : ViewBindingEpoxyModelWithHolder<RecommendBookItemBinding>() {

    @EpoxyAttribute
    @set:JvmName("assignBook")
    lateinit var book: EndPageBook

    override fun RecommendBookItemBinding.bind() {
        name.text = book.name
        // Stores the book id on the name view's tag so it can be read back from the view.
        name.tag = book.bookId
        category.text = book.subclassName
        rating.rating = book.score
        cover.apply {
            // A null cover is loaded as an empty string rather than null.
            Glide.with(this).load(book.cover?.vert ?: "")
                .error(R.drawable.default_cover)
                .placeholder(R.drawable.place_holder_cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this)
        }

        // Only the first chapter is shown, and a book with no chapters hides the whole preview
        // block.
        if (book.chapters.isNotEmpty()) {
            chapter.visibility = View.VISIBLE
            chapterTitle.text = book.chapters[0].title
            if (book.chapters[0].content.isNotEmpty()) {
                chapterContent.text = book.chapters[0].content
                // Language ids map to codes: id 7 gives "en", ids 1 and 2 both give "zh", and any
                // other id falls to the else branch's empty code.
                val lang = when (LocaleHelper.getLanguageId(ServiceLocator.getLocale())) {
                    1, 2 -> "zh"
                    7 -> "en"
                    9 -> "es"
                    17 -> "th"
                    21 -> "ru"
                    else -> ""
                }
                chapterContent.setLang(lang)
            } else {
                // Both the text and the language are reset, because a recycled view would
                // otherwise keep the previous book's preview.
                chapterContent.text = ""
                chapterContent.setLang("")
            }
        } else {
            chapter.visibility = View.GONE
        }
    }
}
