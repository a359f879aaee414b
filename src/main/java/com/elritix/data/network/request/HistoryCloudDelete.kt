package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Book ids to delete from the reading history kept on the server.
 */
@JsonClass(generateAdapter = true)
data class HistoryCloudDelete(
    @Json(name = "book_id")
    val del: Array<String>? = null
)
