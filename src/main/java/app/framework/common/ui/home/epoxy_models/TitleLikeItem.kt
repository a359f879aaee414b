/*
 * Epoxy model base class whose bind step copies title into the item's name view and cannot be
 * overridden by subclasses.
 */
package app.framework.common.ui.home.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.StoreItemNameBinding

abstract class TitleLikeItem : ViewBindingEpoxyModelWithHolder<StoreItemNameBinding>() {

    @JvmField
    var title = ""

    final override fun StoreItemNameBinding.bind() {
        name.text = title
    }
}
