/*
 * Holds one reward detail record parsed from JSON; every property has a default (0, 0L or an empty
 * string), so absent keys leave those values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RewardDetailModel(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "cost_time") val costTime: Long = 0L,
        @Json(name = "cost_coin") val costCoin: Int = 0,
        @Json(name = "cost_premium") val costPremium: Int = 0,
        @Json(name = "book_id") val bookId: Int = 0,
        @Json(name = "book_name") val bookName: String = "",
        @Json(name = "prize_desc") val prizeDesc: String = ""
)
