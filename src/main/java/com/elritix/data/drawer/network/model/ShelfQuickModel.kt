/*
 * Describes one quick shelf entry read from JSON: an id, text, image and link fields, two Long
 * times, a pop position, and two four-float rectangles for the cancel and confirm areas. Every
 * property has a default, and displayTime is transient, so it is never serialized.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShelfQuickModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "start_time")
    val startTime: Long = 0,
    @Json(name = "end_time")
    val endTime: Long = 0,
    @Json(name = "pop_position")
    val popPosition: Int = 0,
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "cancel_rect")
    val cancelRectF: FloatArray = floatArrayOf(0f, 0f, 0f, 0f),
    @Json(name = "confirm_rect")
    val confirmRectF: FloatArray = floatArrayOf(0f, 0f, 0f, 0f),
    @Transient
    var displayTime: Long = 0,
)
