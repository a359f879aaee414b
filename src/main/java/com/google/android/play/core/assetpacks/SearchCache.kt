package com.google.android.play.core.assetpacks

import com.elritix.data.searchcache.CacheClient
import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV

/**
 * The search module's cache (R8 moved it into this package); [cacheClient] holds its JSON
 * serializer. Values live in the default MMKV store; a cached list keeps the time it was saved
 * under "<key>:time".
 */
class SearchCache(@JvmField val cacheClient: CacheClient) {
    /** The reading section the user picked, -1 before any is stored. */
    fun section(): Int = MMKV.defaultMMKV().decodeInt("section", -1)

    /** The list stored under [key] with the time it was saved; (0, empty) when none is. */
    fun getList(key: String): Pair<Long, List<String>> {
        val json = getString(key, "")
        if (json.isBlank()) return Pair(0L, emptyList())
        val list = try {
            stringListAdapter().fromJson(json)
        } catch (e: Exception) {
            null
        }
        return Pair(getLong("$key:time"), list ?: emptyList())
    }

    /** Stores [list] under [key] with the current time. */
    fun saveList(key: String, list: List<String>) {
        putString(key, stringListAdapter().toJson(list))
        MMKV.defaultMMKV().encode("$key:time", System.currentTimeMillis())
    }

    fun getString(key: String, defaultValue: String): String =
        MMKV.defaultMMKV().decodeString(key, defaultValue) ?: defaultValue

    fun getLong(key: String): Long = MMKV.defaultMMKV().decodeLong(key)

    fun putString(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }

    private fun stringListAdapter() =
        cacheClient.serializer.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
}
