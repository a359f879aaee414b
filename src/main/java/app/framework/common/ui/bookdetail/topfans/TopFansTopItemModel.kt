/*
 * Fills the three-slot podium header from the first entries of topList. Index 0 to 2 each write an
 * avatar, loaded through Glide with img_user as fallback, and a name into the matching slot.
 * Entries beyond index 2 are ignored. Afterwards the list size decides which of slots 2 and 3 are
 * visible.
 */
package app.framework.common.ui.bookdetail.topfans

import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.bumptech.glide.request.RequestOptions
import com.idealfic.app.R
import app.ui.binding.FansRankBinding
import app.model.BookReward
import com.bumptech.glide.Glide

abstract class TopFansTopItemModel : ViewBindingEpoxyModelWithHolder<FansRankBinding>(){

    /**
     * Must be assigned before bind runs; lateinit throws on first read otherwise.
     */
    @EpoxyAttribute
    lateinit var topList : List<BookReward>

    override fun FansRankBinding.bind() { val binding = this

        // Slot 1 has no visibility toggle here, so an empty list leaves its views untouched. Slots
        // hidden by the size check are hidden but not cleared.
        topList.forEachIndexed { index, reward ->
            when(index){
                0 -> {
                    Glide.with(binding.topFansHead1).load(reward.avatarUrl).apply(RequestOptions.errorOf(R.drawable.img_user).placeholder(R.drawable.img_user)).into(binding.topFansHead1)
                    binding.fansName1.text = reward.name
                }

                1 -> {
                    Glide.with(binding.topFansHead2).load(reward.avatarUrl).apply(RequestOptions.errorOf(R.drawable.img_user).placeholder(R.drawable.img_user)).into(binding.topFansHead2)
                    binding.fansName2.text = reward.name
                }

                2 -> {
                    Glide.with(binding.topFansHead3).load(reward.avatarUrl).apply(RequestOptions.errorOf(R.drawable.img_user).placeholder(R.drawable.img_user)).into(binding.topFansHead3)
                    binding.fansName3.text = reward.name
                }
            }
        }

        // Size 2 shows only the second slot. Size 3 or more shows both. Any other size, 0 or 1,
        // hides slots 2 and 3.
        when(topList.size){
            2->{
                binding.topFansReward2.visibility = View.VISIBLE
                binding.topFansReward3.visibility = View.GONE
            }
            in 3..Int.MAX_VALUE ->{
                binding.topFansReward2.visibility = View.VISIBLE
                binding.topFansReward3.visibility = View.VISIBLE
            }else ->{
                binding.topFansReward2.visibility = View.GONE
                binding.topFansReward3.visibility = View.GONE
            }
        }
    }
}
