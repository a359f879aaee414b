/*
 * Epoxy model that shows a prize's icon, loaded with Glide, and its count, such as "x 3"; prize
 * must be set before bind runs.
 */
package app.framework.common.ui.rewards.dialog

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.PrizeItemBinding
import com.bumptech.glide.Glide as ImageLoader
import app.model.PrizeItem

abstract class PrizeViewItem: ViewBindingEpoxyModelWithHolder<PrizeItemBinding>() {
    override fun PrizeItemBinding.bind() {
        ImageLoader.with(ivPrizeIcon).load(prize.icon).into(ivPrizeIcon)
        tvPrizeNum.text = "x ${prize.number}"
    }
    protected lateinit var prize: PrizeItem
}
