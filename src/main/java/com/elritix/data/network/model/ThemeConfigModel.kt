/*
 * Describes a themed background with a title, background_type, start and end times and an image
 * URL. Every field has a default, so any JSON key may be absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeConfigModel(
        @Json(name = "title")
        val title: String = "",
        @Json(name = "background_type")
        val type: Int = 0,
        @Json(name = "start_time")
        val startTime: Long = 0L,
        @Json(name = "end_time")
        val endTime: Long = 0L,
        @Json(name = "image_url")
        val image: String = ""
)
