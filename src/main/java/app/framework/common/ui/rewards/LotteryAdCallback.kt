/*
 * Runs the rewarded lottery ad for the rewards page: showLotteryAd takes the cached "lottery" ad
 * from the fragment's ad manager and shows it, and restoreLotteryState asks the manager to load it
 * again from its recorded position.
 */
package app.framework.common.ui.rewards

import app.framework.common.ads.AdDelegateFragment
import app.framework.common.ads.AdHolder
import app.framework.common.ads.PageRewardCallback
import app.framework.common.ui.activitycenter.ActivityCenterCallback
import com.applovin.sdk.AppLovinSdk
import app.di.ServiceLocator.getStoreBalance

class LotteryAdCallback(
    private val fragment: RewardsFragment
) : ActivityCenterCallback {
    override fun showLotteryAd() {
        val adsFragment: AdDelegateFragment = fragment.adsDelegateFragment
        val adHolder = adsFragment.adManager.consumeAd("lottery", true)
        // Only a rewarded holder is shown; the manager's owner and the AppLovin user identifier
        // are both set before showAd is called.
        if (adHolder is AdHolder.RewardedHolder) {
            adsFragment.adManager.owner =
                PageRewardCallback(adsFragment, null)
            AppLovinSdk.getInstance(adsFragment.context).setUserIdentifier(
                getStoreBalance().toString()
            )
            adHolder.rewardedAd?.let {
                if (it.isReady) {
                    it.showAd()
                }
            }
        }
    }

    override fun onAdHidden() {
    }

    override fun restoreLotteryState() {
        val adManager = fragment.adsDelegateFragment.adManager
        val position = adManager.pageToPosition["lottery"]
        // With no recorded position, nothing is reloaded.
        if (!position.isNullOrEmpty()) {
            adManager.loadAd("lottery", position)
        }
    }
}
