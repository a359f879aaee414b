package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A search by book name, one page at a time.
 */
@JsonClass(generateAdapter = true)
data class SearchByBookNameModel(
    @Json(name = "offset")
    val offset: Int = 0,
    @Json(name = "limit")
    val limit: Int? = null,
    @Json(name = "book_name")
    val bookName: String? = null,
    @Json(name = "section")
    val section: Int? = null
)
