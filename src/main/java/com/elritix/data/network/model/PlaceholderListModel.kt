/*
 * Wraps the BookNameModel entries found under the JSON key "list", defaulting to an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.data.search.network.model.BookNameModel

@JsonClass(generateAdapter = true)
data class PlaceholderListModel(
    @Json(name = "list")
    val list: List<BookNameModel> = listOf()
)
