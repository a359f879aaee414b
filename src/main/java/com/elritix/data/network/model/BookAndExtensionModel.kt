/*
 * Pairs a book with its extension; both JSON keys must be present.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookAndExtensionModel(
    @Json(name = "book")
    val book: BookModel,
    @Json(name = "extension")
    val extension: BookExtensionModel
)
