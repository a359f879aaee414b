/*
 * Holds one DNS record from the JSON response, with name, type, TTL in seconds and data, each
 * defaulting when absent.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerModel(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "type")
    val type: Int = -1,
    @Json(name = "TTL")
    val TTL: Int = 0,
    @Json(name = "data")
    val data: String = ""
)
