/*
 * Holds two strings read from tag_value and tag_type, each an empty string when its key is absent.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrefersItemModel(
        @Json(name = "tag_value") val tagValue: String = "",
        @Json(name = "tag_type") val tagType: String = ""
)
