/*
 * Pairs a title with a list of BookModel entries; both default to empty when the JSON omits them.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBookListModel(
    @param:Json(name = "title") @JvmField val title: String = "",
    @param:Json(name = "list") val list: List<BookModel> = listOf()
)
