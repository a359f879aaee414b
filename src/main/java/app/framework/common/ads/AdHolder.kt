package app.framework.common.ads

import android.os.SystemClock
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import java.util.concurrent.TimeUnit

/**
 * A wrapper for a loaded ad. It tells the consumer if the held ad is still usable and it also holds
 * [loadedAt] and [state] to determine whether to reload.
 *
 * @property loadedAt the time since boot at which loading started
 * @property state indicates current state of this instance.
 */
sealed class AdHolder(var state: LoadingState?, val loadedAt: Long) {
    /**
     * Has no loading state and always counts as expired.
     */
    class EmptyHolder private constructor() : AdHolder(null, 0L)
    /**
     * loadedAt is taken when the holder is built, while loading starts, so the 50-minute age
     * counts from the request, not the load.
     */
    class BannerHolder(id: String) : AdHolder(LoadingState.LOADING, SystemClock.elapsedRealtime()) {
        var bannerView: MaxAdView? = null
    }

    class RewardedHolder(id: String) : AdHolder(LoadingState.LOADING, SystemClock.elapsedRealtime()) {
        var rewardedAd: MaxRewardedAd? = null
    }

    class NativeHolder(id: String, var loader: MaxNativeAdLoader?) : AdHolder(LoadingState.LOADING, SystemClock.elapsedRealtime()) {
        var nativeAd: MaxAd? = null
    }

    fun isExpired(): Boolean {
            // The when covers every subclass of this sealed class, so a new holder type needs its
            // own branch here.
            return when (this) {
                is RewardedHolder -> {
                    // A rewarded holder expires after 50 minutes or whenever its ad is not ready,
                    // once loading has ended.
                    SystemClock.elapsedRealtime() - loadedAt > TimeUnit.MINUTES.toMillis(50)
                        || (state != LoadingState.LOADING && rewardedAd?.isReady != true)
                }
                is BannerHolder -> SystemClock.elapsedRealtime() - loadedAt > TimeUnit.MINUTES.toMillis(50) ||
                    state == LoadingState.FAILED
                is NativeHolder -> SystemClock.elapsedRealtime() - loadedAt > TimeUnit.MINUTES.toMillis(50) ||
                    state == LoadingState.FAILED
                is EmptyHolder -> true
            }
        }
}
