/*
 * Binds reward items into rows that show the value and coin name. It highlights the row at
 * selectedPosition and tags each row's view with its item for click handling.
 */
package app.framework.common.ui.gift

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R

import app.model.RewardItem

class RewardListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_reward) {

    /**
     * Set from outside the adapter; rows reflect a change only after they are rebound. The default
     * 0 marks the first row.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be RewardItem despite the Any type; anything else throws ClassCastException.
        val reward = item as RewardItem
        holder.apply {
            // value 100 with coinName "Coins" shows "100 Coins".
            setText(R.id.item_reward_coin, "${reward.value} ${reward.coin_name}")
                .setVisible(
                    R.id.item_reward_selected,
                    selectedPosition == holder.bindingAdapterPosition
                )
                .setEnabled(
                    R.id.item_reward_coin,
                    selectedPosition == holder.bindingAdapterPosition
                )
                .addOnClickListener(R.id.item_reward_view)
                .setTag(R.id.item_reward_view, reward)
                .setImageResource(R.id.item_reward_image, reward.img)
        }
    }

}
