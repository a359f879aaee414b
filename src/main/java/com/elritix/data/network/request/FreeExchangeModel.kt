package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks to exchange a free book offer.
 */
@JsonClass(generateAdapter = true)
data class FreeExchangeModel(
    @Json(name = "book_id")
    val bookId: Int,
    @Json(name = "event_id")
    val eventId: Int,
    @Json(name = "free_type")
    val freeType: Int
)
