/*
 * Extends the key-value cache client with a lazily built Moshi instance for JSON work.
 */
package com.elritix.data.searchcache

import android.content.Context
import com.elritix.data.cache.KeyValueCacheClient
import com.squareup.moshi.Moshi

class CacheClient(context: Context) :
    KeyValueCacheClient(context) {
    val serializer: Moshi by lazy { Moshi.Builder().build() }

}
