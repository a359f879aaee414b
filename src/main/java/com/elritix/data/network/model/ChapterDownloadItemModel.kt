package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One download option of a book: how many chapters from which one, their count still to buy, and
 * their prices with and without discount.
 */
@JsonClass(generateAdapter = true)
data class ChapterDownloadItemModel(
    @Json(name = "chapter_num")
    @JvmField val chapterNum: Int = 0,
    @Json(name = "chapter_title")
    @JvmField val chapterTitle: String = "",
    @Json(name = "chapter_code_desc")
    @JvmField val chapterCodeDesc: String = "",
    @Json(name = "count")
    @JvmField val count: Int = 0,
    @Json(name = "discount")
    @JvmField val discount: Float = 0f,
    @Json(name = "discount_relief")
    @JvmField val discountRelief: String = "",
    @Json(name = "if_discount_price")
    @JvmField val ifDiscountPrice: Int = 0,
    @Json(name = "origin_price")
    @JvmField val originPrice: Int = 0,
    @Json(name = "real_price")
    @JvmField val realPrice: Int = 0,
    @Json(name = "discount_relief_zh")
    @JvmField val discountReliefZH: String = "",
    @Json(name = "chapter_id")
    @JvmField val chapterId: Int = 0
)
