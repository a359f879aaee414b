package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The map is read from the "list" key, and a missing key defaults to empty.
 */
@JsonClass(generateAdapter = true)
data class AdsConfigsModel(
    @Json(name = "update_time")
    val updateTime: Long = 0,
    @Json(name = "list")
    val ads: Map<String, AdConfigModel> = mutableMapOf()
)
