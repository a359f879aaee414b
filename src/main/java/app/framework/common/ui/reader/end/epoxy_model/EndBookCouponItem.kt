/*
 * Epoxy model for the end-page coupon card. bind fills the cover, the book name, the prize text
 * and the button from dedicatedData, and dedicatedData.selected decides the button's text and
 * background. Button clicks reach listener at most once per second.
 */
package app.framework.common.ui.reader.end.epoxy_model

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.idealfic.app.R
import com.jakewharton.rxbinding3.view.clicks
import app.ui.binding.EndCouponBinding
import java.util.concurrent.TimeUnit
import app.model.DedicatedData

@EpoxyModelClass
abstract class EndBookCouponItem : ViewBindingEpoxyModelWithHolder<EndCouponBinding>() {

    /**
     * Must be set before bind runs, or reading it throws UninitializedPropertyAccessException. On
     * the JVM its setter is named assignDedicatedData.
     */
    @EpoxyAttribute
    @set:JvmName("assignDedicatedData")
    lateinit var dedicatedData: DedicatedData

    @EpoxyAttribute
    @JvmField var listener: (() -> Unit)? = null

    override fun EndCouponBinding.bind() {
        endCouponBookCover.apply {
            // Shows place_holder_cover while loading and default_cover if the load fails.
            Glide.with(this).load(dedicatedData.book.bookCover)
                .transition(DrawableTransitionOptions().crossFade())
                .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                .into(this)
        }
        endCouponBookName.text = dedicatedData.book.bookName
        // The string resource is used as a format pattern, with prizeValue as its single argument.
        endCouponGems.text = root.context.getString(R.string.end_book_coupon_content).format(dedicatedData.event.prizeValue)
        // When selected is true the button gets the start-reading text and the read background;
        // when false, the claim text and the claim background.
        endCouponButton.text = root.context.getString(if (dedicatedData.selected) R.string.detail_start_reading else R.string.claim)
        endCouponButton.setBackgroundResource(if (dedicatedData.selected) R.drawable.end_book_coupon_read_bg else R.drawable.end_book_coupon_claim_bg)
        // throttleFirst passes the first click and drops further clicks for 1000 ms, so a double
        // tap calls listener once.
        endCouponButton.clicks()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { listener?.invoke() }
    }

}
