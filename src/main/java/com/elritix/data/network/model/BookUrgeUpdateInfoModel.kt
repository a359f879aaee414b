package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How many readers urged the author to update, and whether this user has.
 */
@JsonClass(generateAdapter = true)
data class BookUrgeUpdateInfoModel(
    @Json(name = "number")
    val number: Int = 0,
    @Json(name = "user_urge_update_status")
    val userUrgeUpdateStatus: Int = 0
)
