/*
 * An Epoxy model with no attributes that sets the product list heading from a string resource each
 * time it binds.
 */
package app.framework.common.ui.payment.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.idealfic.app.R
import app.ui.binding.LabelTextBinding

@EpoxyModelClass
abstract class PaymentSkuListTitleItem : ViewBindingEpoxyModelWithHolder<LabelTextBinding>() {

    override fun LabelTextBinding.bind() {
        textView.text = textView.context.resources.getString(R.string.payment_sku_list_title)
    }
}
