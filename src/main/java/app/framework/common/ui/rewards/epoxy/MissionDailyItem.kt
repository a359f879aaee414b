package app.framework.common.ui.rewards.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.MissionDailyBinding
import com.idealfic.app.R
import image.Glider
import app.model.BenefitItem

/**
 * Row for one daily task. Assign daily before calling render.
 */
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
        Glider.get(binding.icon)
            .load(daily.icon)
            .placeholder(R.drawable.bg_gray_circle)
            .error(R.drawable.bg_gray_circle)
            .into(binding.icon)
        binding.name.text = daily.taskName
        // For example, rewardValue 20 reads "+20 " followed by unit.
        binding.desc.text = "+${daily.rewardValue} ${daily.unit}"
        // The button is re-enabled on every render, so only already_received leaves it disabled.
        binding.dailyButton.isEnabled = true
        if (daily.statusCode == "already_received") {
            binding.dailyButton.isEnabled = false
            binding.progress.visibility = View.GONE
            binding.progressHint.visibility = View.GONE
            binding.buttonText.visibility = View.VISIBLE
            binding.buttonText.setBackgroundResource(R.drawable.button_mission_daily_finish)
            binding.buttonText.setText(R.string.mission_daily_finished)
        } else if (daily.statusCode == "hang_in_the_air") {
            // The progress bar appears only when maxValue is above zero. For example, progress 3
            // and maxValue 5 fill three fifths of it and show "3/5 " followed by progressUnit.
            if (daily.maxValue > 0) {
                binding.progress.visibility = View.VISIBLE
                binding.progressHint.visibility = View.VISIBLE
                binding.progress.max = daily.maxValue
                binding.progress.progress = daily.progress
                binding.buttonText.visibility = View.GONE
                binding.progressHint.text = "${daily.progress}/${daily.maxValue} ${daily.progressUnit}"
            } else {
                binding.progress.visibility = View.GONE
                binding.progressHint.visibility = View.GONE
                binding.buttonText.visibility = View.VISIBLE
                binding.buttonText.setBackgroundResource(R.drawable.button_mission_daily_complete)
                binding.buttonText.setText(R.string.mission_daily_complete)
            }
        } else if (daily.statusCode == "receive") {
            binding.progress.visibility = View.GONE
            binding.progressHint.visibility = View.GONE
            binding.buttonText.visibility = View.VISIBLE
            binding.buttonText.setBackgroundResource(R.drawable.button_mission_daily_claim)
            binding.buttonText.setText(R.string.mission_daily_claim)
        }
        // A disabled button gets no clicks, so already_received rows never reach dailyListener.
        binding.dailyButton.setOnClickListener { dailyListener?.invoke(daily) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
