/*
 * Adds a Moshi instance to KeyValueCacheClient, built on first access and then reused by this
 * client.
 */
package com.elritix.data.commentcache

import android.content.Context
import com.squareup.moshi.Moshi
import com.elritix.data.cache.KeyValueCacheClient

class CacheClient(context: Context) : KeyValueCacheClient(context) {
    val serializer: Moshi by lazy {
        Moshi.Builder().build()
    }
}
