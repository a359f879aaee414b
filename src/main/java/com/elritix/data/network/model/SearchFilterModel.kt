package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The search filters on offer: tags, book statuses and sort orders.
 */
@JsonClass(generateAdapter = true)
data class SearchFilterModel(
    @Json(name = "book_tags")
    val tags: List<TagItemModel> = listOf(),
    @Json(name = "book_status")
    val status: List<StatusItemModel> = listOf(),
    @Json(name = "book_filter")
    val sort: List<SortItemModel> = listOf()
)
