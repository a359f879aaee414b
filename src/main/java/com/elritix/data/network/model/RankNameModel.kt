/*
 * Holds one ranking type's ID and name, each defaulting to an empty string when missing from the
 * JSON.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankNameModel(
    @Json(name = "type") val type: String = "",// 排行类型ID
    @Json(name = "name") val name: String = ""
)
