package app.framework.common.ads

import androidx.core.os.bundleOf
import group.deny.app.analytics.Analytics

/**
 * A [RewardAdListener] for the reward ad shown on the lottery page.
 */
class PageRewardCallback(private val fragment: AdDelegateFragment, private val onShown: (() -> Unit)?) :
    RewardAdListener {

    /**
     * Only the lottery page is ever reported by this callback, so every listener event below
     * carries this key.
     */
    private val page = "lottery"

    override fun onHidden() {
    }

    /**
     * A failed display is reported to every listener in pageList as a dismissal of the lottery
     * page.
     */
    override fun onDisplayFailed() {
        fragment.pageList.forEach {
            it.onPageDismissed(page)
        }
    }

    override fun onRewarded() {
        Analytics.mFbLogger.logEvent("ad_rewarded", bundleOf(Pair("position", page)))

        // The show count drops on every reward, whether or not a callback was given.
        fragment.viewModel.decrementAdConfigShowNum(page)

        // Without a callback, fetch the ad configs of this page again.
        onShown?.invoke() ?: fragment.viewModel.run {
            // A page missing from adConfigs is refetched with id 0 for both page and version.
            val pageId = fragment.adManager.adConfigs[page]?.pageId ?: 0
            val versionId = fragment.adManager.adConfigs[page]?.versionId ?: 0
            getDisposables().add(
                adConfigRepository.fetchUserProfile(pageId, versionId)
                    .doOnSuccess { stateSubject.onNext(it) }
                    .subscribe({}, {})
            )
        }
    }
}
