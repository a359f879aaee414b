package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's wallet: coins, premium and dedicated premium, and gold and cash totals and remainders.
 */
@JsonClass(generateAdapter = true)
data class BalanceModel(
    @Json(name = "coin")
    @JvmField val coin: Int = 0,
    @Json(name = "premium")
    @JvmField val premium: Int = 0,
    @Json(name = "dedicated_premium")
    @JvmField val dedicatedPremium: Int = 0,
    @Json(name = "gold_total")
    val goldTotal: Int = 0,
    @Json(name = "gold_remain")
    val goldRemain: Int = 0,
    @Json(name = "cash_total")
    val cashTotal: Int = 0,
    @Json(name = "cash_remain")
    val cashRemain: Int = 0
)
