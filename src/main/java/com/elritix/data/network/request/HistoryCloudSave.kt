package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reading history entries to save on the server.
 */
@JsonClass(generateAdapter = true)
data class HistoryCloudSave(
    @Json(name = "books")
    val save: Array<String>? = null
)
