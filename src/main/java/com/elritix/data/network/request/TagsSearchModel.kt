package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A search by tags, one page at a time.
 */
@JsonClass(generateAdapter = true)
data class TagsSearchModel(
    @Json(name = "book_tags")
    val tags: String? = null,
    @Json(name = "section")
    val section: Int? = null,
    @Json(name = "offset")
    val offset: Int = 0,
    @Json(name = "limit")
    val limit: Int? = null
)
