/*
 * Describes one banner read from JSON. Every key has a default, so any of the seven keys may be
 * absent from a response.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerModel(
    @Json(name = "banner_id") val bannerId: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "pop_position") val popPosition: String = ""
)
