package com.elritix.data

import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigModelJsonAdapter

/**
 * The server's ads configuration kept in the local cache, as JSON under a key of the caller's choosing.
 */
class SystemDataRepository(@JvmField val coreStore: CoreStore) {

    fun saveAdsConfig(key: String, config: AdsConfigModel) {
        val cache = coreStore.cacheClient
        cache.putString(key, AdsConfigModelJsonAdapter(cache.client.serializer).toJson(config))
    }
}
