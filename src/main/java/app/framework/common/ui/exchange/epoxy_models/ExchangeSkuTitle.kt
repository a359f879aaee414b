/*
 * Shows a static section heading from listitem_sku_title; bind sets nothing, so the text and
 * styling come from the layout.
 */
package app.framework.common.ui.exchange.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.SkuTitleBinding
import com.airbnb.epoxy.EpoxyModelClass
import com.idealfic.app.R

@EpoxyModelClass(layout = R.layout.listitem_sku_title)
abstract class ExchangeSkuTitle : ViewBindingEpoxyModelWithHolder<SkuTitleBinding>() {

    override fun SkuTitleBinding.bind() {
    }
}
