package com.applovin.exoplayer2.a

import com.elritix.data.network.model.MotionMenuModel
import com.google.android.play.core.assetpacks.u0_2
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * The fallback of the user centre's menu request: when it fails, the cached entries stand (unless
 * the refresh was forced); with no cache, or a forced refresh, the error goes on.
 */
class MenuRequestFallback(
    @JvmField val cached: Iterable<*>?,
    @JvmField val forceRefresh: Boolean
) : Function<Throwable, SingleSource<Any>> {
    override fun apply(error: Throwable): SingleSource<Any> {
        val list = cached
        return if (list != null && !forceRefresh) {
            Single.just(list.map { u0_2.H(it as MotionMenuModel) })
        } else {
            Single.error(error)
        }
    }
}
