/*
 * Holds one payment order that Moshi reads from JSON, with each @Json name mapping a key onto a
 * property. Every property has a default, so a missing key leaves 0, 0.0 or an empty string
 * instead of failing the read.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentOrderModel(
    @Json(name = "order_coin") val coin: Int = 0,
    @Json(name = "order_premium") val premium: Int = 0,
    // 订单金额
    @Json(name = "order_fee") val price: Double = 0.0,
    // 订单生成时间
    @Json(name = "order_create") val createTime: Long = 0,
    // 订单号
    @Json(name = "order_id") val id: String = "",
    // 订单状态
    @Json(name = "order_status") val status: Int = 0,
    // 订单状态描述
    @Json(name = "order_status_desc") val statusDesc: String = "",
    // 订单过期时间
    @Json(name = "expiry_time") val expiryTime: Long = 0,
    @Json(name = "product_id") val skuId: String = "",
    @Json(name = "channel_code") val channel: String = "",
    @Json(name = "paypal_url") val paypalUrl: String = ""
)
