/*
 * Store recommendation banner mapped from JSON by a generated Moshi adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is a String that defaults to empty, so a missing key leaves an empty value instead
 * of failing; group_id is a String here, unlike the Int read for StoreCategoryNewModel.
 */
@JsonClass(generateAdapter = true)
data class StoreRecommendBannerModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "data_type") val dataType: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "app_link") val appLink: String = "",
    @Json(name = "img") val img: String = "",
    @Json(name = "pop_position") val popPosition: String = "",
    @Json(name = "event_id") val eventId: String = "",
    @Json(name = "group_id") val groupId: String = ""
)
