/*
 * Epoxy model for a single-text heading. bind sets nothing, so the view shows whatever its layout
 * defines.
 */
package app.framework.common.ui.reader.end.epoxy_model

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyModelClass
import app.ui.binding.SingleTextViewBinding

@EpoxyModelClass
abstract class EndBookTitleItem : ViewBindingEpoxyModelWithHolder<SingleTextViewBinding>() {

    override fun SingleTextViewBinding.bind() {
    }
}
