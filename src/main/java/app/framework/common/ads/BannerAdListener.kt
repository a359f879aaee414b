/*
 * Records the outcome of one banner load into its BannerHolder and publishes it as a (page, state)
 * pair on the manager's loadingStates stream, while display, click and expand events are ignored.
 */
package app.framework.common.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

internal class BannerAdListener(val holder: AdHolder.BannerHolder, val adView: MaxAdView, val manager: AdManager, val page: String) :
    MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        // The holder's state is set before publishing, so subscribers that read the holder already
        // see LOADED.
        holder.bannerView = adView
        holder.state = LoadingState.LOADED
        manager.loadingStates.onNext(Pair(page, LoadingState.LOADED))
    }

    override fun onAdHidden(ad: MaxAd) {}
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        holder.state = LoadingState.FAILED
        manager.loadingStates.onNext(Pair(page, LoadingState.FAILED))
    }

    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
    override fun onAdExpanded(ad: MaxAd) {}
    override fun onAdCollapsed(ad: MaxAd) {}
}
