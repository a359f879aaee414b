/*
 * Reads the current user's cached discount JSON, keyed by coreStore.getBalance(), and turns it
 * into a DiscountInfo. A missing or blank entry, or JSON that parses to null, gives null.
 */
package com.elritix.data

import com.squareup.moshi.JsonAdapter
import com.elritix.data.network.model.DiscountInfoModel
import com.elritix.data.network.model.DiscountInfoModelJsonAdapter
import app.model.DiscountInfo

internal class UserDiscountInfoAction(private val repository: UserDataRepository) :
    () -> DiscountInfo? {
    override fun invoke(): DiscountInfo? {
        val key = "discount_info:user:${repository.coreStore.getBalance()}"
        val cache = repository.coreStore.cacheClient
        val json = cache.getString(key, "")
        val adapter: JsonAdapter<DiscountInfoModel> = DiscountInfoModelJsonAdapter(cache.client.serializer)
        // Malformed JSON makes the adapter throw instead of returning null.
        val model = if (json.isNotBlank()) adapter.fromJson(json) else null
        return if (model != null) {
            // Copies the model's first five components, in order.
            DiscountInfo(
                model.component1(),
                model.component2(),
                model.component3(),
                model.component4(),
                model.component5()
            )
        } else {
            null
        }
    }
}
