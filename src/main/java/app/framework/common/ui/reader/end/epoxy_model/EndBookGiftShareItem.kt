/*
 * Epoxy model for the row of gift, vote and share buttons, which all report to one listener with
 * an index.
 */
package app.framework.common.ui.reader.end.epoxy_model

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import app.ui.binding.EndBookActionsBinding

@EpoxyModelClass
abstract class EndBookGiftShareItem : ViewBindingEpoxyModelWithHolder<EndBookActionsBinding>() {

    /**
     * lateinit: the click lambdas read it only on tap, so an unset listener throws at tap time
     * rather than at bind.
     */
    @EpoxyAttribute
    lateinit var listener: (Int) -> Unit

    override fun EndBookActionsBinding.bind() {
        // Indexes are 0 for gift, 1 for vote and 2 for share, and the listener must decode them
        // the same way.
        sendGift.setOnClickListener { listener(0) }
        vote.setOnClickListener { listener(1) }
        share.setOnClickListener { listener(2) }
    }

    /** The buttons' listener, as the generated model's setShareListener sets it. */
    fun getShareListener(): (Int) -> Unit = listener
}
