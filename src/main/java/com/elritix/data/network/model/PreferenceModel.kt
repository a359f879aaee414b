/*
 * Wraps a required list of BookLabelModel entries; because the field has no default, the JSON must
 * supply it.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferenceModel(
    @Json(name = "list")
    val list: List<BookLabelModel>
)
