/*
 * Wraps the JSON list key of BookLabelModel entries, defaulting to an empty list when the key is
 * absent.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PreferenceModel(
        @Json(name = "list") val list: List<BookLabelModel> = listOf()
)
