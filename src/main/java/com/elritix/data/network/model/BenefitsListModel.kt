/*
 * Describes one benefits list entry read from JSON, with 17 properties each mapped to a snake_case
 * key by @Json. Every property has a default of 0 or an empty string, so a key missing from the
 * payload leaves that default instead of causing a failure.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's code generator build a dedicated adapter class for this
 * model.
 */
@JsonClass(generateAdapter = true)
class BenefitsListModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "unit")
    val unit: String = "",
    @Json(name = "reward_value")
    val rewardValue: Int = 0,
    @Json(name = "status_code")
    val statusCode: String = "",
    @Json(name = "task_name")
    val taskName: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "max")
    val max: Int = 0,
    @Json(name = "progress")
    val progress: Int = 0,
    @Json(name = "progress_unit")
    val progressUnit: String = "",
    @Json(name = "action_name")
    val actionName: String = "",
    @Json(name = "action")
    val action: String = "",
    @Json(name = "ad_type")
    val adType: Int = 0,
    @Json(name = "ad_id")
    val adId: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "deep_link")
    val deepLink: String = "",
    @Json(name = "task_type")
    val taskType: Int = 0
)
