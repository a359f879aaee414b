/*
 * Records the result of one native ad load into its NativeHolder and publishes it on the manager's
 * loadingStates stream under the given page, while the super calls keep the base listener's own
 * handling.
 */
package app.framework.common.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView

internal class NativeAdListener(val page: String, val holder: AdHolder.NativeHolder, private val manager: AdManager) :
    MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        super.onNativeAdLoaded(nativeAdView, ad)
        holder.state = LoadingState.LOADED
        holder.nativeAd = ad
        manager.loadingStates.onNext(Pair(page, LoadingState.LOADED))
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(adUnitId, error)
        // FAILED makes isExpired return true for this holder.
        holder.state = LoadingState.FAILED
        manager.loadingStates.onNext(Pair(page, LoadingState.FAILED))
    }
}
