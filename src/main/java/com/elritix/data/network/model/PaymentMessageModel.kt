package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The result of a payment: code, message, the coins and premium granted and the order.
 */
@JsonClass(generateAdapter = true)
data class PaymentMessageModel(
    @Json(name = "code")
    val code: Int,
    @Json(name = "desc")
    val desc: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "coin")
    val coin: Int,
    @Json(name = "premium")
    val premium: Int,
    @Json(name = "order_type")
    val orderType: Int,
    @Json(name = "order_fee")
    val orderPrice: String
)
