/*
 * Shows a fixed rules block from exchange_rules_item; bind sets nothing, so the content comes
 * entirely from the layout.
 */
package app.framework.common.ui.exchange.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.ExchangeRulesBinding
import com.airbnb.epoxy.EpoxyModelClass
import com.idealfic.app.R

@EpoxyModelClass(layout = R.layout.exchange_rules_item)
abstract class ExchangeRulesItem : ViewBindingEpoxyModelWithHolder<ExchangeRulesBinding>() {


    override fun ExchangeRulesBinding.bind() {
    }
}
