package com.elritix.data.cache

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Base of the cache clients: each opens MMKV, the key-value store that the caches write to, with
 * the context it is given.
 */
open class KeyValueCacheClient(context: Context) {
    init {
        MMKV.initialize(context)
    }
}
