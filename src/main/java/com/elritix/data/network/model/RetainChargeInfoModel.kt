package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The recharge offered to a user who leaves the payment page: the product, its price and what it
 * gives.
 */
@JsonClass(generateAdapter = true)
data class RetainChargeInfoModel(
    @Json(name = "product_id")
    val productId: String = "",
    @Json(name = "price")
    val price: String = "",
    @Json(name = "currency_code")
    val currencyCode: String = "",
    @Json(name = "coin")
    val coin: Int = 0,
    @Json(name = "premium")
    val premium: Int = 0
)
