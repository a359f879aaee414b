/*
 * Binds one fan reward row. The avatar loads through Glide, with img_user as both placeholder and
 * error image, and the name is set from the reward. Rankings below 4 get a medal frame and a rank
 * icon, while higher ones get a number of at least two digits. A level badge appears only for
 * certain level and type pairs. Each visibility is set in every branch, so recycled rows carry
 * nothing over.
 */
package app.framework.common.ui.bookdetail.topfans

import android.widget.ImageView
import androidx.appcompat.widget.h_2
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import app.model.BookReward
import app.prediction.ViewFinder

class TopFansAdapter : BaseQuickAdapter<BookReward, BaseViewHolder>(R.layout.item_fan_ranks) {

    public override fun convert(helper: BaseViewHolder, item: BookReward) {
        com.bumptech.glide.Glide.with(mContext).load(item.avatarUrl)
            .apply(RequestOptions.errorOf(R.drawable.img_user).placeholder(R.drawable.img_user))
            .into(helper.getView<ImageView>(R.id.fan_user_head))
        helper.setText(R.id.fan_user_name, item.name)
        helper.setVisible(R.id.fan_user_rank, item.ranking < 4)
        helper.setVisible(R.id.fan_user_rank_num, item.ranking > 3)
        // Any ranking below 4 takes this branch, so a ranking of 0 or below gets the third-place
        // images from the else arms.
        if (item.ranking < 4) {
            helper.setVisible(R.id.fan_user_avatar, true)
            helper.setVisible(R.id.fan_user_rank_num, false)
            helper.setVisible(R.id.fan_user_rank, true)
            helper.setImageResource(
                R.id.fan_user_avatar, when (item.ranking) {
                    1 -> R.drawable.head_fan_rank_one
                    2 -> R.drawable.head_fan_rank_two
                    else -> R.drawable.head_fan_rank_three
                }
            )
            helper.setImageResource(
                R.id.fan_user_rank, when (item.ranking) {
                    1 -> R.drawable.icon_fan_rank_one
                    2 -> R.drawable.icon_fan_rank_two
                    else -> R.drawable.icon_fan_rank_three
                }
            )
        } else {
            helper.setVisible(R.id.fan_user_avatar, false)
            helper.setVisible(R.id.fan_user_rank_num, true)
            helper.setVisible(R.id.fan_user_rank, false)
            // Zero-padded to two digits: 7 shows as "07", 12 as "12" and 123 as "123".
            helper.setText(R.id.fan_user_rank_num, String.format("%02d", item.ranking))
        }

        // The badge shows only at level 3 with type 2 (month icon) or type 4 (inactive vip icon);
        // every other pair hides it.
        if (item.userVipLevel == 3) {
            when (item.userVipType) {
                2 -> {
                    helper.setVisible(R.id.fan_user_level, true)
                        .setImageResource(R.id.fan_user_level, R.drawable.icon_user_level_month)
                }

                4 -> {
                    helper.setVisible(R.id.fan_user_level, true)
                        .setImageResource(R.id.fan_user_level, R.drawable.ic_vip_inactive)
                }

                else -> {
                    helper.setVisible(R.id.fan_user_level, false)
                }
            }
        } else {
            helper.setVisible(R.id.fan_user_level, false)
        }
    }
}
