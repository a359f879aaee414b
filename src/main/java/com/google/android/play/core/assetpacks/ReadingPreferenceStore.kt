package com.google.android.play.core.assetpacks

import android.content.Context
import app.preference.api.PreferenceApi
import com.elritix.common.network.ApiClient
import com.elritix.data.drawer.cache.CacheClientPreloader
import com.elritix.data.preference.cache.CacheClient
import remote.ProviderHolder

/**
 * The reading-preference store: the preference API in c, its cache in d.
 */
class ReadingPreferenceStore(context: Context, apiClient: ApiClient) {
    @JvmField
    val c: Any = ProviderHolder(apiClient.create(PreferenceApi::class.java))

    @JvmField
    val d: Any = CacheClientPreloader(CacheClient(context))
}
