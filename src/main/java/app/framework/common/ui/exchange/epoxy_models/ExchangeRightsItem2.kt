/*
 * Binds one benefit row: it sets the description text and loads the icon URL as a circle, with the
 * same default drawable used while loading and on error. Both desc and icon are hashed attributes,
 * so changing either one makes Epoxy rebind the row.
 */
package app.framework.common.ui.exchange.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.prediction.ViewFinder
import app.ui.binding.BenefitItemBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.request.RequestOptions
import com.idealfic.app.R

@EpoxyModelClass()
abstract class ExchangeRightsItem2 : ViewBindingEpoxyModelWithHolder<BenefitItemBinding>() {
    @EpoxyAttribute lateinit var desc: String
    @EpoxyAttribute lateinit var icon: String

    override fun BenefitItemBinding.bind() {
            benefitDescription.text = desc
            com.bumptech.glide.Glide.with(rightsIcon).load(icon)
                .apply(RequestOptions().placeholder(R.drawable.ic_vip_desc).error(R.drawable.ic_vip_desc).circleCrop().dontAnimate()).into(rightsIcon)
    }
}
