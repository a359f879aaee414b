/*
 * Holds one tag value and its tag type, sent as tag_value and tag_type; both default to empty.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrefersItemModel(
    @Json(name = "tag_value") val tagValue: String = "",
    @Json(name = "tag_type") val tagType: String = ""
)
