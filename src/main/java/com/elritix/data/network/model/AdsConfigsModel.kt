package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The map is read from the "list" key, and a missing key defaults to empty.
 * Missing keys fall back to defaults: update time 0, empty map.
 */
@JsonClass(generateAdapter = true)
data class AdsConfigsModel(
    @Json(name = "update_time")
    val updateTime: Long = 0L,
    @Json(name = "list")
    val ads: MutableMap<String, AdConfigModel> = mutableMapOf()
)
