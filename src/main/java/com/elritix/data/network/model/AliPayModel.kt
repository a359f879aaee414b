/*
 * Carries the text found under JSON key payload as order, defaulting to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AliPayModel(
    @Json(name = "payload")
    val order: String = ""
)
