/*
 * Holds one ActQuickModel entry read from the list map. Every property has a default, so missing
 * keys read as 0 or empty strings.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActQuickModel(

    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "desc")
    val desc: String = "",

    @Json(name = "image")
    val image: String = "",

    @Json(name = "action")
    val action: String = "",

    @Json(name = "start_time")
    val startTime: Long = 0L,

    @Json(name = "end_time")
    val endTime: Long = 0

)
