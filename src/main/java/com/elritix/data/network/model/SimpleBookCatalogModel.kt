/*
 * Pairs a chapter list (data) with a count (total); each defaults to empty or zero when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleBookCatalogModel(
    @Json(name = "data") val data: List<SimpleChapterModel> = emptyList(),
    @Json(name = "total") @JvmField val total: Int = 0
)
