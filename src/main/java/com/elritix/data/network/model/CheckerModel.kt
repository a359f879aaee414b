package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A yes/no answer: whether the asked-for thing exists.
 */
@JsonClass(generateAdapter = true)
data class CheckerModel(
    @Json(name = "exists")
    val exists: Boolean = false
)
