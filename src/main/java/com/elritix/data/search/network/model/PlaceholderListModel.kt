/*
 * Wraps a JSON list of BookNameModel entries, which defaults to empty when the key is absent.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceholderListModel(
    @Json(name = "list")
    val list: List<BookNameModel> = emptyList()
)
