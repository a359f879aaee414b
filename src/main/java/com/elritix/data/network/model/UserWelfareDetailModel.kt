package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A welfare pop-up: its text and art, when it runs, where it pops, and its cancel and confirm
 * areas.
 */
@JsonClass(generateAdapter = true)
data class UserWelfareDetailModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "group_id")
    val groupId: Int = 0,
    @Json(name = "start_time")
    val startTime: Long = 0L,
    @Json(name = "end_time")
    val endTime: Long = 0L,
    @Json(name = "pop_position")
    val popPosition: Int = 0,
    @Json(name = "cancel_rect")
    val cancelRect: List<Float> = listOf(),
    @Json(name = "comfirm_rect")
    val confirmRect: List<Float> = listOf()
)
