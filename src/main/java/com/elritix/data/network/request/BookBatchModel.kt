package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ids of the books to fetch at once.
 */
@JsonClass(generateAdapter = true)
data class BookBatchModel(
    @Json(name = "book_ids")
    val bookIds: List<Int> = listOf()
)
