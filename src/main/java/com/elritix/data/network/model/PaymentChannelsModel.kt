package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The payment channels offered to the user, and whether the app is under review.
 */
@JsonClass(generateAdapter = true)
data class PaymentChannelsModel(
    @Json(name = "channels")
    @JvmField val channels: List<PaymentChannelModel> = listOf(),
    @Json(name = "is_review")
    @JvmField val isReview: Boolean = false
)
