package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The settings of one ad place: its platform, page, reward, how often and how many times it shows,
 * and the ad type.
 */
@JsonClass(generateAdapter = true)
data class AdConfigModel(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "platform")
    val platform: String = "",
    @Json(name = "page")
    val page: String = "",
    @Json(name = "page_title")
    val pageTitle: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "reward")
    val reward: Int = 0,
    @Json(name = "show_num")
    val showNum: Int = 0,
    @Json(name = "interval")
    val interval: Int = 0,
    @Json(name = "total_num")
    val totalNum: Int = 0,
    @Json(name = "version_id")
    val versionId: Int = 0,
    @Json(name = "page_id")
    val pageId: Int = 0,
    @Json(name = "show_book_num")
    val showBookNum: Int = 0,
    @Json(name = "dedicated_premium")
    val dedicatedPremium: Int = 0,
    @Json(name = "advertis_type")
    val advertisType: Int = 0,
    @Json(name = "next_ad_interval_time")
    val nextAdIntervalTime: Int = 0
)
