package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to an empty string, so an absent key never fails parsing.
 */
@JsonClass(generateAdapter = true)
data class TortBookInfoModel(
    @param:Json(name = "title") val title: String = "",
    @param:Json(name = "intro") val intro: String = "",
    @param:Json(name = "type") val type: String = "",
    @param:Json(name = "url") val url: String = ""
)
