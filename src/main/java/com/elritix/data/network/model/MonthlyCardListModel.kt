package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One monthly card on offer: the product, its price, how many days it runs and the premium it
 * gives.
 */
@JsonClass(generateAdapter = true)
data class MonthlyCardListModel(
    @Json(name = "product_id")
    val productId: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "price")
    val price: String = "",
    @Json(name = "currency_code")
    val currencyCode: String = "",
    @Json(name = "days")
    val days: Int = 0,
    @Json(name = "premium")
    val premium: Int = 0
)
