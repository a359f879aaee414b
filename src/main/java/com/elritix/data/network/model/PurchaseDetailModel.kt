package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One recharge of the user: what was paid and credited, the product, the channel and the currency.
 */
@JsonClass(generateAdapter = true)
data class PurchaseDetailModel(
    @Json(name = "order_fee")
    @JvmField val orderFee: Float = 0f,
    @Json(name = "order_coin")
    @JvmField val orderCoin: Int = 0,
    @Json(name = "order_premium")
    @JvmField val orderPremium: Int = 0,
    @Json(name = "order_modify")
    @JvmField val orderModify: Int = 0,
    @Json(name = "product_name")
    @JvmField val productName: String = "",
    @Json(name = "channel_name")
    @JvmField val channelName: String = "",
    @Json(name = "currency_code")
    @JvmField val currencyCode: String = ""
)
