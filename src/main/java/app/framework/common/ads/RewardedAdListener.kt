/*
 * Passes one MaxRewardedAd's callbacks to the app: load results go to the holder and to every page
 * mapped to adGroup, while hide, reward and display-failure events go to the manager's current
 * owner.
 */
package app.framework.common.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

internal class RewardedAdListener(
    val manager: AdManager,
    val rewardedAd: MaxRewardedAd,
    val page: String,
    val holder: AdHolder.RewardedHolder,
    val adGroup: String,
) : MaxRewardedAdListener {

    override fun onAdHidden(ad: MaxAd) {
        manager.owner?.onHidden()
        // Starts the next load as soon as the ad is dismissed, so a fresh ad can be ready for the
        // next show.
        rewardedAd.loadAd()
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward?) {
        manager.owner?.onRewarded()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        holder.state = LoadingState.FAILED

        // Every page whose position equals adGroup shares this ad, so each of them gets FAILED,
        // and nothing is published when no page matches.
        manager.pageToPosition.filterValues { it == adGroup }.forEach { (k, _) ->
            manager.loadingStates.onNext(Pair(k, LoadingState.FAILED))
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        holder.state = LoadingState.LOADED

        manager.pageToPosition.filterValues { it == adGroup }.forEach { (k, _) ->
            manager.loadingStates.onNext(Pair(k, LoadingState.LOADED))
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        manager.owner?.onDisplayFailed()
    }

    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onRewardedVideoStarted(ad: MaxAd) {}
    override fun onRewardedVideoCompleted(ad: MaxAd) {}
}
