/*
 * An Epoxy model that binds one payment channel row: its name, an optional discount badge, an
 * icon, a selected background with a check mark, and a click that reports the channel code. Epoxy
 * generates the concrete subclass from the attributes. listener is excluded from hashing, so
 * passing a new lambda alone does not mark the model as changed.
 */
package app.framework.common.ui.payment.epoxy_models

import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.idealfic.app.R
import app.ui.binding.ChannelItemBinding
import app.prediction.ViewFinder
import app.model.PaymentChannel

@EpoxyModelClass
abstract class PaymentChannelItem : ViewBindingEpoxyModelWithHolder<ChannelItemBinding>() {

    @EpoxyAttribute
    lateinit var paymentChannel: PaymentChannel

    @EpoxyAttribute
    @JvmField var displayMode: Int = 0

    @EpoxyAttribute
    @JvmField var selected: Boolean = false

    @EpoxyAttribute
    @JvmField var selectionDisabled: Boolean = false

    @EpoxyAttribute(DoNotHash)
    @JvmField var listener: ((String) -> Unit)? = null

    override fun ChannelItemBinding.bind() {
        tvChannelName.text = paymentChannel.channelName
        // The badge shows only when badgeText has non-whitespace text and displayMode is not 4.
        // For example, a badgeText of " " or a displayMode of 4 hides it.
        tvChannelExtraDiscount.visibility = if (!paymentChannel.badgeText.isBlank() && displayMode != 4) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvChannelExtraDiscount.text = paymentChannel.badgeText
        // Any pending Glide load is cleared first, so in a recycled view a late network image
        // cannot overwrite the local icon set below.
        com.bumptech.glide.Glide.with(ivChannelIcon).clear(ivChannelIcon)
        when (paymentChannel.channelCode) {
            "googleplay" -> {
                ivChannelIcon.setImageResource(R.drawable.ic_payment_channel_googleplay)
            }
            "paypal" -> {
                ivChannelIcon.setImageResource(R.drawable.ic_payment_channnel_paypal)
            }
            "huawei" -> {
                ivChannelIcon.setImageResource(R.drawable.ic_payment_channnel_huawei)
            }
            else -> {
                com.bumptech.glide.Glide.with(ivChannelIcon)
                    .load(paymentChannel.paymentLogo)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(ivChannelIcon)
            }
        }
        channelLayout.setBackgroundResource(if (selected) R.drawable.bg_payment_item_channel_selected else R.drawable.bg_payment_item_channel_unselected)
        // The check mark needs both selected and not selectionDisabled, while the background
        // follows selected alone. A disabled selection therefore keeps the selected background but
        // shows no mark.
        ivSelected.visibility = if (selected && !selectionDisabled) View.VISIBLE else View.GONE
        channelLayout.setOnClickListener { listener?.invoke(paymentChannel.channelCode) }
    }

}
