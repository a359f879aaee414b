/*
 * Renders a seven-day check-in strip from a WelfareSign. The caller sets sign and toDayPosition,
 * assigns the listeners, then calls updateDayViews. That method walks sign.welfareList by index
 * and styles the matching day views from parallel lists of bound views. It makes only today's
 * frame clickable and, after a delay, scrolls today's frame into view. The views are inflated
 * lazily the first time binding is touched, and every per-day list goes through binding.
 */
package app.framework.common.ui.rewards.epoxy

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.CheckInRewardsBinding
import com.idealfic.app.R
import app.model.WelfareSign
import app.model.WelfareSignItem

class MissionCheckInItem(
    context: Context
) : FrameLayout(context, null, 0) {
    /**
     * Inflating with attachToRoot false and then adding the view by hand makes this FrameLayout
     * its parent; the lazy delegate runs this only on first access.
     */
    private val binding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_mission_check_in, this, false).also {
            addView(it)
        }.run(CheckInRewardsBinding::bind)
    }
    /**
     * Must be assigned before updateDayViews, which reads it first; welfareList may hold at most
     * seven entries, since each index is looked up in the seven-element view lists.
     */
    lateinit var sign: WelfareSign
    /**
     * Indexes both sign.welfareList and the day lists, so it must be below the list's size; 0
     * selects the first day.
     */
    var toDayPosition: Int = 0
    var checkInListener: ((WelfareSignItem) -> Unit)? = null
    var checkRuleListener: (() -> Unit)? = null
    /**
     * Each list below runs from day one to day seven, so index i in welfareList lines up with day
     * i + 1 in every list.
     */
    private val dayCards by lazy {
        listOf(
                binding.dayOneCard, binding.dayTwoCard, binding.dayThreeCard, binding.dayFourCard,
                binding.dayFiveCard, binding.daySixCard, binding.daySevenCard
        )
    }
    private val dayIvs by lazy {
        listOf(
                binding.dayOneIcon, binding.dayTwoIcon, binding.dayThreeIcon, binding.dayFourIcon,
                binding.dayFiveIcon, binding.daySixIcon, binding.daySevenIcon
        )
    }
    private val days by lazy {
        listOf(
                binding.dayOneFrame, binding.dayTwoFrame, binding.dayThreeFrame, binding.dayFourFrame,
                binding.dayFiveFrame, binding.daySixFrame, binding.daySevenFrame
        )
    }
    private val dayCheckedList by lazy {
        listOf(
                binding.dayOneChecked, binding.dayTwoChecked, binding.dayThreeChecked, binding.dayFourChecked,
                binding.dayFiveChecked, binding.daySixChecked, binding.daySevenChecked
        )
    }
    private val dayRewards by lazy {
        listOf(
                binding.dayOneRewardsCount, binding.dayTwoRewardsCount, binding.dayThreeRewardsCount, binding.dayFourRewardsCount,
                binding.dayFiveRewardsCount, binding.daySixRewardsCount, binding.daySevenRewardsCount
        )
    }
    private val dayTitles by lazy {
        listOf(
                binding.dayOneTitle, binding.dayTwoTitle, binding.dayThreeTitle, binding.dayFourTitle,
                binding.dayFiveTitle, binding.daySixTitle, binding.daySevenTitle
        )
    }
    private val dayMasks by lazy {
        listOf(
                binding.dayOneMask, binding.dayTwoMask, binding.dayThreeMask, binding.dayFourMask,
                binding.dayFiveMask, binding.daySixMask, binding.daySevenMask
        )
    }
    private var todayView: View? = null

    fun updateDayViews() {
        // The mask shows only while today's entry isn't signed. For example, with toDayPosition 2
        // and any status other than signed, the third day's mask becomes visible.
        if (sign.welfareList[toDayPosition].status != "signed") {
            todayView = days[toDayPosition]
            dayMasks[toDayPosition].visibility = View.VISIBLE
        } else {
            todayView = days[toDayPosition]
            dayMasks[toDayPosition].visibility = View.GONE
        }
        sign.welfareList.forEachIndexed { index, item ->
            dayRewards[index].text = item.finalPremium.toString()
            // Every other frame has its listener cleared, so the frame that was today in an
            // earlier call stops being clickable when the position moves.
            if (toDayPosition == index) {
                days[index].setOnClickListener {
                    checkInListener?.invoke(item)
                }
            } else {
                days[index].setOnClickListener(null)
            }
            when (item.status) {
                "signed" -> {
                    dayCards[index].setCardBackgroundColor(Color.parseColor("#FFFAF9F8"))
                    dayTitles[index].setBackgroundColor(Color.parseColor("#FFECECEC"))
                    dayTitles[index].setTextColor(Color.parseColor("#4D666666"))
                    dayRewards[index].setTextColor(Color.parseColor("#4D333333"))
                    dayCheckedList[index].visibility = View.VISIBLE
                }
                else -> {
                    // Unsigned days at indices 2 and 6, the third and seventh, get their own card,
                    // title and reward colours, and all other unsigned days share the default
                    // ones.
                    dayCards[index].setCardBackgroundColor(
                        when (index) {
                            2, 6 -> Color.parseColor("#FFFFE37A")
                            else -> Color.parseColor("#FFFFF8F4")
                        }
                    )
                    dayTitles[index].setBackgroundColor(
                        when (index) {
                            2, 6 -> Color.parseColor("#FFFFCF77")
                            else -> Color.parseColor("#FFFFEFE4")
                        }
                    )
                    dayTitles[index].setTextColor(
                        when (index) {
                            // Today's title shares the resource text colour used for indices 2 and
                            // 6, but only while today is unsigned.
                            2, 6, toDayPosition -> ContextCompat.getColor(context, R.color.color_rewards_check_in_title_text)
                            else -> Color.parseColor("#FF666666")
                        }
                    )
                    dayRewards[index].setTextColor(
                        when (index) {
                            2, 6 -> ContextCompat.getColor(context, R.color.color_rewards_check_in_rewards_text)
                            else -> Color.parseColor("#FF333333")
                        }
                    )
                    dayCheckedList[index].visibility = View.GONE
                }
            }
            // Only the seventh day has an extra image, which swaps between the checked and
            // unchecked drawable.
            if (index == 6) {
                binding.daySevenImage.setImageResource(
                    when (item.status) {
                        "signed" -> R.drawable.icon_check_in_seven_checked
                        else -> R.drawable.icon_check_in_seven
                    }
                )
            }
        }
        // Bring today's card into view once the layout has settled
        postDelayed({
            todayView?.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height)) }
        }, 800)
        // The click looks up checkRuleListener when it happens, so a listener assigned after this
        // call still takes effect.
        binding.checkRule.setOnClickListener {
            checkRuleListener?.invoke()
        }
    }

    companion object {
        const val DEFAULT_TODAY_POSITION = 0
    }

}
