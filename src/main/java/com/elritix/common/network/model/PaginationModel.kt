/*
 * One page of items of type T, with a total count and an optional offset or token for the next
 * page.
 */
package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationModel<T>(
    @Json(name = "data")
    @JvmField val data: List<T> = emptyList(),
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "next_offset")
    val next: Int? = 0,
    @Json(name = "next_id")
    val nextToken: String? = null
)
