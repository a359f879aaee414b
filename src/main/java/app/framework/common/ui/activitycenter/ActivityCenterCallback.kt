package app.framework.common.ui.activitycenter

/**
 * What the rewards list's ad row asks of its screen: show the rewarded ad, note that the wait
 * before the next show is over, and load the ad again after a failure.
 */
interface ActivityCenterCallback {
    fun showLotteryAd()
    fun onAdHidden()
    fun restoreLotteryState()

    /** The ad row's button click (ClickRouter kind 28): shows the rewarded ad. */
    fun onClick() = showLotteryAd()

    /** The ad row's watch button (OnClickDispatcher kind 4): shows the rewarded ad. */
    fun onWatchAd() = showLotteryAd()
}
