/*
 * Holds a batch purchase summary read from JSON: a chapter range, a count, prices, a premium and a
 * discount. Every property has a default, so missing keys still produce a model, and price and
 * discount are exposed as plain fields.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchSubscribeInfoModel(
    @Json(name = "start_chapter_title")
    val startChapterTitle: String = "",
    @Json(name = "end_chapter_title")
    val endChapterTitle: String = "",
    @Json(name = "count")
    val count: Int = 0,
    @Json(name = "origin_price")
    @JvmField val price: Int = 0,
    @Json(name = "real_price")
    val discountPrice: Int = 0,
    @Json(name = "dedicated_premium")
    val dedicatedPremium: Int = 0,
    @Json(name = "discount")
    @JvmField val discount: Float = 0F,
    @Json(name = "discount_relief")
    val discountText: String = ""
)
