package com.elritix.data.preference.cache

import android.content.Context
import com.squareup.moshi.Moshi
import com.elritix.data.cache.KeyValueCacheClient

/**
 * Key-value cache client that also exposes a Moshi instance for cached values.
 */
class CacheClient constructor(context: Context) : KeyValueCacheClient(context) {

    /**
     * Lazily created [Moshi] instance.
     */
    val serializer: Moshi by lazy {
        Moshi.Builder().build()
    }
}
