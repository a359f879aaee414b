/*
 * Holds one string read from the JSON key "vert", defaulting to empty.
 */
package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageModel(
    @Json(name = "vert")
    @JvmField val vert: String = ""
)
