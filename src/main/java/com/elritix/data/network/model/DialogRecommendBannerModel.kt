/*
 * Holds a banner's link, title and image address, each defaulting to an empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DialogRecommendBannerModel(
    @Json(name = "url")
    val url: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "image_url")
    val imageUrl: String = ""
)
