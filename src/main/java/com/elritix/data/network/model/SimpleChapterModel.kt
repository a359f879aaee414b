/*
 * Describes one chapter entry with id, title, vip, price and utime from JSON, each defaulting to
 * zero or an empty string when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SimpleChapterModel(
    @Json(name = "id") @JvmField val chapterId: Int = 0,
    @Json(name = "title") @JvmField val title: String = "",
    @Json(name = "vip") @JvmField val vip: Int = 0,
    @Json(name = "price") val price: Int = 0,
    @Json(name = "utime") @JvmField val updateTime: Int = 0
)
