/*
 * Shows up to three top-fan avatars and a gift-count line in a frame whose layout is inflated on
 * first use of the binding. A caller assigns rewardTopThree and optionally the look-fans callback,
 * then calls updateTopFans, which resets and refills the avatars, sets the count text and wires
 * the root click to the callback.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.request.RequestOptions
import com.idealfic.app.R
import app.ui.binding.BookDetailFansBinding
import app.model.RewardTopThree
import app.prediction.ViewFinder

class DetailTopFansItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated without attaching and then added by addView once, on the first
     * binding access, so the child appears only when updateTopFans runs.
     */
    private val binding: BookDetailFansBinding by lazy {
        BookDetailFansBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.book_detail_item_top_fans, this, false)
                .also { addView(it) })
    }

    /**
     * Must be assigned before updateTopFans; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewardTopThree: RewardTopThree

    @JvmField var listenerLookTopFans: (() -> Unit)? = null

    /** Setter for the generated model; the field stays readable for the click dispatcher. */
    fun setListenerLookTopFans(listener: (() -> Unit)?) { listenerLookTopFans = listener }

    fun updateTopFans() {
        // Hiding all heads first means a view that earlier showed three fans now shows only as
        // many as the current list holds.
        binding.userHead1.isVisible = false
        binding.userHead2.isVisible = false
        binding.userHead3.isVisible = false

        for ((index, item) in rewardTopThree.list.withIndex()) {
            when (index) {
                0 -> binding.userHead1.isVisible = true
                1 -> binding.userHead2.isVisible = true
                2 -> binding.userHead3.isVisible = true
            }
            com.bumptech.glide.Glide.with(this@DetailTopFansItem).load(item.avatarUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.img_user).error(R.drawable.img_user))
                .into(
                    when (index) {
                        0 -> binding.userHead1
                        1 -> binding.userHead2
                        else -> binding.userHead3
                    }
                )
        }

        // Only counts above one pick the plural string; 1, 0 or a negative count use the singular
        // one, and both display fuzzyRewardNum rather than rewardNum.
        val sendStr = if (rewardTopThree.rewardNum > 1) {
            context.getString(R.string.gifts_received)
                .format(rewardTopThree.fuzzyRewardNum)
        } else {
            context.getString(R.string.gift_received).format(rewardTopThree.fuzzyRewardNum)
        }
        binding.sendNum.text = sendStr

        // The lambda reads listenerLookTopFans at click time, so a callback assigned later still
        // takes effect.
        binding.root.setOnClickListener {
            listenerLookTopFans?.invoke()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
