/*
 * Epoxy model for one cover card in the recommendation row. bind loads the vertical cover and
 * marks the selected book by raising the card and tinting it.
 */
package app.framework.common.ui.reader.end.epoxy_model

import androidx.core.content.ContextCompat
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.idealfic.app.R
import app.ui.binding.CoverCardBinding
import app.model.EndPageBook

@EpoxyModelClass
abstract class EndBookRecommendTopItem : ViewBindingEpoxyModelWithHolder<CoverCardBinding>() {

    /**
     * Must be assigned before bind runs. On the JVM its setter is assignEndPageBook.
     */
    @EpoxyAttribute
    @set:JvmName("assignEndPageBook")
    lateinit var endPageBook: EndPageBook

    @EpoxyAttribute
    @JvmField var listener: (() -> Unit)? = null

    override fun CoverCardBinding.bind() {
        cover.apply {
            // With a null cover the safe call hands Glide a null model, and Glide then shows
            // default_cover because no fallback is set.
            Glide.with(this).load(endPageBook.cover?.vert)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                .into(this)
        }
        // Selected gives elevation 10 and a colorAccent background, otherwise the card is flat and
        // white. Both branches are set so a recycled card never keeps another book's highlight.
        cardView.cardElevation = if (endPageBook.selected) 10f else 0f
        cardView.setCardBackgroundColor(if (endPageBook.selected) ContextCompat.getColor(cardView.context, R.color.colorAccent)
        else ContextCompat.getColor(cardView.context, R.color.white))
        // With a null listener, taps do nothing.
        root.setOnClickListener { listener?.invoke() }
    }

}
