/*
 * Holds one positioned, titled group of search books; absent keys default to 0, an empty string or
 * an empty list.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHotBookModel(
    @Json(name = "pos_id")val posId: Int = 0,
    @Json(name = "title")@JvmField val title: String = "",
    @Json(name = "books") @JvmField val books: List<SearchBookModel> = emptyList()
)
