package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ids of the messages to delete at once.
 */
@JsonClass(generateAdapter = true)
data class BatchMessageModel(
    @Json(name = "ids")
    val ids: IntArray = intArrayOf()
)
