/*
 * Carries a numeric code plus desc and message strings, each defaulted when absent from JSON.
 */
package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageModel(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "message")
    val message: String = ""
)
