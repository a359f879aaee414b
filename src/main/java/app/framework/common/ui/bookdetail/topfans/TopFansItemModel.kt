/*
 * Binds one BookReward into a fan row: a Glide-loaded avatar with img_user as placeholder and
 * error image, the fan's name, a rank decoration and a VIP badge. Ranks up to 3 get a framed
 * avatar and a medal icon. Higher ranks hide those and show a two-digit number instead.
 */
package app.framework.common.ui.bookdetail.topfans

import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.bumptech.glide.request.RequestOptions
import com.idealfic.app.R
import app.ui.binding.FanUserItemBinding
import app.model.BookReward
import com.bumptech.glide.Glide

abstract class TopFansItemModel : ViewBindingEpoxyModelWithHolder<FanUserItemBinding>(){

    /**
     * Must be assigned before bind runs, since lateinit throws on first read otherwise.
     */
    @EpoxyAttribute
    lateinit var bookReward: BookReward

    override fun FanUserItemBinding.bind() { val binding = this
        Glide.with(binding.fanUserHead).load(bookReward.avatarUrl).apply(RequestOptions.errorOf(R.drawable.img_user).placeholder(R.drawable.img_user)).into(binding.fanUserHead)
        binding.fanUserName.text = bookReward.name
        // Example: ranking 2 shows the frame and medal and hides the number, while ranking 7 hides
        // both and shows "07". INVISIBLE keeps the hidden views' space in the layout.
        if (bookReward.ranking > 3){
            binding.fanUserAvatar.visibility = View.INVISIBLE
            binding.fanUserRank.visibility = View.INVISIBLE

        }else {
            binding.fanUserAvatar.visibility = View.VISIBLE
            binding.fanUserRank.visibility = View.VISIBLE

        }
        if (bookReward.ranking < 4){
            binding.fanUserRankNum.visibility = View.INVISIBLE
        }else {
            binding.fanUserRankNum.visibility = View.VISIBLE
        }
        if (bookReward.ranking < 4) {
            // The else branch catches rank 3 and also any ranking of 0 or below, which likewise
            // gets the rank-three images.
            binding.fanUserAvatar.setImageResource(when (bookReward.ranking) {
                1 -> R.drawable.head_fan_rank_one
                2 -> R.drawable.head_fan_rank_two
                else -> {
                    R.drawable.head_fan_rank_three
                }
            })
        }
        if(bookReward.ranking < 4){
            binding.fanUserRank.setImageResource(when (bookReward.ranking) {
                1 -> R.drawable.icon_fan_rank_one
                2 -> R.drawable.icon_fan_rank_two
                else -> {
                    R.drawable.icon_fan_rank_three
                }
            })
        }else {
            // %02d pads to two digits: 7 becomes "07", 12 stays "12", and 123 prints all three
            // digits.
            binding.fanUserRankNum.text = "%02d".format(bookReward.ranking)
        }
        when{
            // The badge appears only for VIP level 3 with type 2 or 4; every other level or type
            // sets it to GONE.
            bookReward.userVipLevel == 3 -> {
                when (bookReward.userVipType) {
                    2 -> {
                        binding.fanUserLevel.visibility = View.VISIBLE
                        binding.fanUserLevel.setImageResource(R.drawable.icon_user_level_month)
                    }
                    4 -> {
                        binding.fanUserLevel.visibility = View.VISIBLE
                        binding.fanUserLevel.setImageResource(R.drawable.ic_vip_inactive)
                    }
                    else -> {
                        binding.fanUserLevel.visibility = View.GONE
                    }
                }
            } else -> binding.fanUserLevel.visibility = View.GONE
        }
    }
}
