/*
 * Holds a position id, a title and a SearchBookModel list read from pos_id, title and books, each
 * defaulting when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.data.search.network.model.SearchBookModel

@JsonClass(generateAdapter = true)
data class SearchHotBookModel(
  @Json(name = "pos_id") val posId: Int = 0,
  @Json(name = "title") val title: String = "",
  @Json(name = "books") val books: List<SearchBookModel> = emptyList()
)
