package com.elritix.data.drawer.cache

import com.elritix.data.cache.KeyValueCacheClient

/**
 * Takes the preference package's CacheClient, not this package's, and exposes it only as a
 * KeyValueCacheClient.
 */
class CacheClientPreloader(cacheClient: com.elritix.data.preference.cache.CacheClient) {
    val cacheClient: KeyValueCacheClient = cacheClient
}
