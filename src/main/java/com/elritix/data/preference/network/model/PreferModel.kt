/*
 * Holds the JSON keys class_id, class_name and is_checked; absent keys fall back to 0, an empty
 * string and 0.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferModel(
    @Json(name = "class_id") val classId: Int = 0,
    @Json(name = "class_name") val className: String = "",
    @Json(name = "is_checked") val isChecked: Int = 0
)
