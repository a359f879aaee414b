/*
 * Holds one reduction detail row whose date is an Int, unlike the String date in
 * DiscountRankModel; both fields default to 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountReductionInfoDetailModel(
        @Json(name = "reduction_coin")
        val reductionCoin: Int = 0,
        @Json(name = "date")
        val date: Int = 0
)
