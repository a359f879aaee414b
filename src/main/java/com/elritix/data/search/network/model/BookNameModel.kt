package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book name offered as a search placeholder.
 */
@JsonClass(generateAdapter = true)
data class BookNameModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "book_name")
    val bookName: String = ""
)
