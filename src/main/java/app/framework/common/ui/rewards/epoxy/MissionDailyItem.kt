/*
 * Binds one BenefitItem to a task row. The caller sets daily and dailyListener, then calls render.
 * render loads the icon with Glide and fills in the name and reward text. It then chooses between
 * a progress bar and a status button based on statusCode.
 */
package app.framework.common.ui.rewards.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.MissionDailyBinding
import com.idealfic.app.R
import com.bumptech.glide.Glide
import app.model.BenefitItem

class MissionDailyItem(
    context: Context
) : FrameLayout(context, null, 0) {
    private val binding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_mission_daily_layout, this, false).also {
            addView(it)
        }.run(MissionDailyBinding::bind)
    }
    lateinit var daily: BenefitItem
    var dailyListener: ((BenefitItem) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    fun render() {
        Glide.with(binding.missionDailyIcon)
            .load(daily.icon)
            .placeholder(R.drawable.bg_gray_circle)
            .error(R.drawable.bg_gray_circle)
            .into(binding.missionDailyIcon)
        binding.missionDailyName.text = daily.taskName
        // For example, a rewardValue of 10 with unit "coins" yields "+10 coins".
        binding.missionDailyDesc.text = "+${daily.rewardValue} ${daily.unit}"
        // Reset to enabled first so a row rendered earlier as already received doesn't stay
        // disabled. A statusCode outside the three handled leaves the progress and button-text
        // visibility as the previous render set them.
        binding.missionDailyButton.isEnabled = true
        if (daily.statusCode == "already_received") {
            binding.missionDailyButton.isEnabled = false
            binding.missionDailyProgress.visibility = View.GONE
            binding.missionDailyProgressHint.visibility = View.GONE
            binding.missionDailyButtonText.visibility = View.VISIBLE
            binding.missionDailyButtonText.setBackgroundResource(R.drawable.button_mission_daily_finish)
            binding.missionDailyButtonText.setText(R.string.mission_daily_finished)
        } else if (daily.statusCode == "hang_in_the_air") {
            // For a task in progress, a positive max shows the bar and a hint. For example,
            // progress 3 and max 5 give "3/5" followed by progressUnit. A max of 0 or less shows
            // the complete button instead.
            if (daily.max > 0) {
                binding.missionDailyProgress.visibility = View.VISIBLE
                binding.missionDailyProgressHint.visibility = View.VISIBLE
                binding.missionDailyProgress.max = daily.max
                binding.missionDailyProgress.progress = daily.progress
                binding.missionDailyButtonText.visibility = View.GONE
                binding.missionDailyProgressHint.text = "${daily.progress}/${daily.max} ${daily.progressUnit}"
            } else {
                binding.missionDailyProgress.visibility = View.GONE
                binding.missionDailyProgressHint.visibility = View.GONE
                binding.missionDailyButtonText.visibility = View.VISIBLE
                binding.missionDailyButtonText.setBackgroundResource(R.drawable.button_mission_daily_complete)
                binding.missionDailyButtonText.setText(R.string.mission_daily_complete)
            }
        } else if (daily.statusCode == "receive") {
            binding.missionDailyProgress.visibility = View.GONE
            binding.missionDailyProgressHint.visibility = View.GONE
            binding.missionDailyButtonText.visibility = View.VISIBLE
            binding.missionDailyButtonText.setBackgroundResource(R.drawable.button_mission_daily_claim)
            binding.missionDailyButtonText.setText(R.string.mission_daily_claim)
        }
        // The listener is set for every status and reads daily when the click happens, and Android
        // doesn't deliver clicks to a disabled button.
        binding.missionDailyButton.setOnClickListener { dailyListener?.invoke(daily) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
