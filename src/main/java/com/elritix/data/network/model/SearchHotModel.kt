/*
 * Holds the words string list from JSON, empty when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHotModel(
  @Json(name = "words") val words: List<String> = emptyList()
)
