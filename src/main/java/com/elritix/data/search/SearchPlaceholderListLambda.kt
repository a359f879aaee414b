/*
 * Supplies placeholder book names for one section from a JSON cache entry. When that entry is
 * blank or older than the repository's cacheTtlMillis, it starts a background fetch. The fetch
 * stores the reply as JSON plus a save time and emits "placeholder_list", while this call returns
 * what was cached before.
 */
package com.elritix.data.search

import androidx.appcompat.widget.i_2

import com.tencent.mmkv.MMKV
import com.elritix.common.transform.KeyedEventBus
import com.elritix.data.search.network.model.PlaceholderListModel
import com.elritix.data.search.network.model.PlaceholderListModelJsonAdapter
import com.elritix.data.searchcache.CacheClient

import app.search.model.PlaceholderList
import app.search.model.BookName

import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleDoOnSuccess

internal class SearchPlaceholderListLambda(
    private val section: Int?,
    private val repository: SearchDataRepository,
    private val num: Int?
) : () -> PlaceholderList {

    override fun invoke(): PlaceholderList {
        val channel = section ?: repository.dataSource.cacheClient.section()
        val cache = repository.dataSource.cacheClient
        val key = "placeholder_list:$channel"
        val json = cache.getString(key, "")
        // A blank entry gives time 0 and an empty model, which forces the fetch below.
        val pair = if (json.isBlank()) {
            Pair(0L, PlaceholderListModel())
        } else {
            val time = cache.getLong("$key:time")
            val model = PlaceholderListModelJsonAdapter(cache.cacheClient.serializer).fromJson(json)
            // JSON that parses to null gives an empty model but keeps the stored time, so no fetch
            // starts until that time expires.
            Pair(time, model ?: PlaceholderListModel())
        }
        if (pair.first == 0L || System.currentTimeMillis() - pair.first > repository.cacheTtlMillis) {
            // A null num is sent as 0.
            val single = repository.dataSource.requestClient.fetchSearchPlaceholders(
                channel,
                num ?: 0
            )
            SingleDoOnSuccess(single, Consumer<PlaceholderListModel> { model ->
                val saveCache = repository.dataSource.cacheClient
                val saveKey = "placeholder_list:$channel"
                saveCache.putString(
                    saveKey,
                    PlaceholderListModelJsonAdapter(saveCache.cacheClient.serializer).toJson(model)
                )
                // The save time goes to the default MMKV instance under the key plus ":time".
                MMKV.defaultMMKV().encode("$saveKey:time", System.currentTimeMillis())
                KeyedEventBus.emitKey("placeholder_list")
            })
                .compose(i_2.d)
                .subscribe()
        }
        // Only each entry's bookName is kept, taken from the list read before any fetch.
        return PlaceholderList(pair.second.list.map {
            BookName(it.bookName)
        })
    }

}
