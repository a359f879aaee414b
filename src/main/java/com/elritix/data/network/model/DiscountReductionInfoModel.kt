/*
 * Holds reduction totals plus a list of detail rows; a missing data key yields an empty list and
 * missing counters yield 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountReductionInfoModel(
        @Json(name = "total_reduction_coin")
        val totalReductionCoin: Int = 0,
        @Json(name = "total_reduction_chapter")
        val totalReductionChapter: Int = 0,
        @Json(name = "total")
        val total: Int = 0,
        @Json(name = "data")
        val data: List<DiscountReductionInfoDetailModel> = emptyList()
)
