package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's discount: its rate, whether it was bought, its expiry state, text and time.
 */
@JsonClass(generateAdapter = true)
data class DiscountInfoModel(
    @Json(name = "discount")
    val discount: Int = 0,
    @Json(name = "bought")
    val bought: Int = 0,
    @Json(name = "expiry")
    val expiry: Int = 0,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "expiry_time")
    val expiryTime: Long = 0L
)
