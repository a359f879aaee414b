/*
 * Holds one tag from JSON: its name and an app link, both empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopTagModel(
    @Json(name = "app_link") val appLink: String = "",
    @Json(name = "tag_name") val tagName: String = ""
)
