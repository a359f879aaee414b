/*
 * Epoxy model that shows the fixed voucher icon and an amount set through its generated model.
 */
package app.framework.common.ui.rewards.dialog

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.idealfic.app.R
import app.ui.binding.PrizeItemBinding

abstract class VoucherItem: ViewBindingEpoxyModelWithHolder<PrizeItemBinding>() {
    override fun PrizeItemBinding.bind() {
        ivPrizeIcon.setImageResource(R.drawable.ic_mine_voucher)
        // For example, amount 20 shows "+ 20"; there is no name view.
        tvPrizeNum.text = "+ $amount"
    }
    /**
     * Part of the model's diffing state, so a changed amount makes Epoxy rebind the view.
     */
    @EpoxyAttribute
    @JvmField
    var amount: Int = 0
}
