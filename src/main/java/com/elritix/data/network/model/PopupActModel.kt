package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * popup model from network
 */
@JsonClass(generateAdapter = true)
data class PopupActModel(
    @Json(name = "id") @JvmField val id: Int = 0,
    @Json(name = "title") @JvmField val title: String = "",
    @Json(name = "desc") @JvmField val desc: String = "",
    @Json(name = "image") @JvmField val image: String = "",
    @Json(name = "url") @JvmField val url: String = "",
    @Json(name = "start_time") @JvmField val startTime: Long = 0,
    @Json(name = "end_time") @JvmField val endTime: Long = 0,
    @Json(name = "pop_position") @JvmField val popPosition: Int = 0,
    @Json(name = "icon") @JvmField val icon: String = "",
    @Json(name = "cancel_rect") @JvmField val cancelRectF: FloatArray = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f),
    @Json(name = "confirm_rect") @JvmField val confirmRectF: FloatArray = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f),
    @Transient var displayTime: Long = 0
)
