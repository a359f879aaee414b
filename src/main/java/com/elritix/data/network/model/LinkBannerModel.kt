package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A banner that opens a link, with its image and floating image.
 */
@JsonClass(generateAdapter = true)
data class LinkBannerModel(
    @Json(name = "url")
    val url: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "float_image")
    val floatImage: String = ""
)
