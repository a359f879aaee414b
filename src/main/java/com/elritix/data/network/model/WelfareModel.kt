/*
 * Holds one welfare item, with every property defaulting to zero, an empty string or false so a
 * partial object still builds; the annotation asks Moshi to generate WelfareModelJsonAdapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelfareModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "icon")
    val icon: Int = 0,
    @Json(name = "url")
    val url: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "start_time")
    val startTime: String = "",
    @Json(name = "end_time")
    val endTime: String = "",
    @Json(name = "fresh_man")
    val freshMan: Boolean = false
)
