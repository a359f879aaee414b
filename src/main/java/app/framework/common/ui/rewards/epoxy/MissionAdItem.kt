/*
 * Mission row for the lottery ad: bindAd fills the name and reward text, picks which of five views
 * to show from the remaining shows, the time since the last show and the ad loading state, and
 * routes clicks to an ActivityCenterCallback. ad and adState must be set before bindAd, and the
 * state is recomputed when the countdown timer ends.
 */
package app.framework.common.ui.rewards.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.framework.common.ads.LoadingState
import app.framework.common.ui.activitycenter.ActivityCenterCallback
import com.idealfic.app.R
import app.ui.binding.MissionAdBinding
import app.model.AdConfig

class MissionAdItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var ad: AdConfig

    lateinit var adState: LoadingState

    @JvmField
    var adClickedListener: ActivityCenterCallback? = null

    private val binding by lazy {
        MissionAdBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindAd() {
        binding.missionAdName.text = ad.desc
        // The reward string is formatted with the reward, the remaining shows and the total shows,
        // in that order.
        binding.missionAdDesc.text =
            context.resources.getString(R.string.mission_ad_rewards_holder)
                .format(ad.reward, ad.showNum.toString(), ad.totalNum.toString())

        val adStatus = getAdStatus()
        updateButtons(adStatus)
        if (adStatus == AD_COUNTING_DOWN) {
            binding.missionAdTiming.setOnTimerFinishListener {
                // When the wait ends, the callback hears onAdHidden and the buttons are recomputed
                // from the current time.
                adClickedListener?.onAdHidden()
                updateButtons(getAdStatus())
            }
            binding.missionAdTiming.setTimePatterIsMinAndSecond(true)
            binding.missionAdTiming.setTimePattern("%1\$02d:%2\$02d")
            // Remaining wait in milliseconds until the next show is allowed
            val duringTime = ad.interval * 1000L - (System.currentTimeMillis() - ad.lastShowTime)
            binding.missionAdTiming.setDuringTime(duringTime / 1000)
            binding.missionAdTiming.start()
        }

        binding.missionAdButtonComplete.setOnClickListener {
            adClickedListener?.showLotteryAd()
        }
        binding.missionAdReload.setOnClickListener {
            adClickedListener?.restoreLotteryState()
        }
    }

    fun updateButtons(status: Int) {
        // Exactly one view is visible per status; status 0, shared by DEFAULT_STATUS and
        // AD_LOADING, shows the loading view.
        binding.missionAdButtonComplete.isVisible = status == AD_COMPLETE
        binding.missionAdLoading.isVisible = status == AD_LOADING
        binding.missionAdTiming.isVisible = status == AD_COUNTING_DOWN
        binding.missionAdFinish.isVisible = status == AD_COMPLETED
        binding.missionAdReload.isVisible = status == AD_LOAD_FAILED
    }

    // Derives the button state from the remaining shows, the countdown and the ad loading state
    private fun getAdStatus(): Int {
        // A showNum of 0 wins over every other check; when no branch matches, the result stays 0.
        var adStatus: Int = DEFAULT_STATUS
        if (ad.showNum == 0) {
            adStatus = AD_COMPLETED
        } else if (ad.showNum != 0 && isCountingDown()) {
            adStatus = AD_COUNTING_DOWN
        } else if (ad.showNum != 0 && adState == LoadingState.LOADED && !isCountingDown()) {
            adStatus = AD_COMPLETE
        } else if (ad.showNum != 0 && adState == LoadingState.LOADING && !isCountingDown()) {
            adStatus = AD_LOADING
        } else if (ad.showNum != 0 && adState == LoadingState.FAILED && !isCountingDown()) {
            adStatus = AD_LOAD_FAILED
        }
        return adStatus
    }

    // True while less than (interval - 1) seconds have passed since the last show
    fun isCountingDown(): Boolean {
        // Using interval − 1 means that once the full interval has passed, e.g. 30 s for interval
        // 30, 30000 > 29000, so the recompute at timer end leaves the countdown state.
        return (System.currentTimeMillis() - ad.lastShowTime) <= (ad.interval - 1) * 1000L
    }

    companion object {
        const val DEFAULT_STATUS: Int = 0
        const val AD_LOADING: Int = 0
        const val AD_COMPLETE: Int = 1
        const val AD_COUNTING_DOWN: Int = 2
        const val AD_COMPLETED: Int = 3
        const val AD_LOAD_FAILED: Int = 4
    }

    /** The model's setter for [adClickedListener], a plain field so that the click router can read it. */
    fun setAdClickedListener(listener: ActivityCenterCallback?) {
        adClickedListener = listener
    }

}
