/*
 * Holds a list of BookListModel and a "pos_id" number, which default to an empty list and 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookDetailTodayBookModel(
    @Json(name = "list")
    val list: List<BookListModel> = listOf(),
    @Json(name = "pos_id")
    val posId: Int = 0
)
