/*
 * An Epoxy model for the heading above the channel list. currentMode true shows the current
 * payment mode string and false shows the channel title string, read from resources on each bind.
 */
package app.framework.common.ui.payment.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.idealfic.app.R
import app.ui.binding.SingleTextBinding

@EpoxyModelClass
abstract class PaymentChannelTitleItem : ViewBindingEpoxyModelWithHolder<SingleTextBinding>() {

    @EpoxyAttribute
    @JvmField var currentMode: Boolean = false

    override fun SingleTextBinding.bind() {
        textView.run {
            text = root.context.resources.getString(if (currentMode) R.string.current_payment_mode else R.string.payment_channel_title)
        }
    }
}
