/*
 * Reads the current user's cached VIP JSON, keyed by coreStore.getBalance(), and turns it into a
 * VIPInfo. A missing or blank entry, or JSON that parses to null, gives null.
 */
package com.elritix.data

import com.squareup.moshi.JsonAdapter
import com.elritix.data.network.model.VIPInfoModel
import com.elritix.data.network.model.VIPInfoModelJsonAdapter
import app.model.VIPInfo

internal class UserVipInfoAction(
    private val repository: UserDataRepository
) : () -> VIPInfo? {
    override fun invoke(): VIPInfo? {
        val key = "vip_info:user:${repository.coreStore.getBalance()}"
        val cache = repository.coreStore.cacheClient
        val json = cache.getString(key, "")
        val adapter: JsonAdapter<VIPInfoModel> = VIPInfoModelJsonAdapter(cache.client.serializer)
        // Malformed JSON makes the adapter throw instead of returning null.
        val model = if (json.isNotBlank()) adapter.fromJson(json) else null
        return if (model != null) {
            // Copies the model's first six components, in order.
            VIPInfo(
                model.component1(),
                model.component2(),
                model.component3(),
                model.component4(),
                model.component5(),
                model.component6()
            )
        } else {
            null
        }
    }
}
