package com.elritix.data.drawer.cache

import com.airbnb.epoxy.preload.d_2
import app.dao.SettingsStore

/**
 * Takes the preference package's CacheClient, not this package's, and exposes it only as a
 * SettingsStore.
 */
class CacheClientPreloader(cacheClient: com.elritix.data.preference.cache.CacheClient) : d_2(cacheClient) {
    val cacheClient: SettingsStore = cacheClient
}
