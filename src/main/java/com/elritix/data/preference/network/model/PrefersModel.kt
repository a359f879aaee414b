/*
 * Holds select_type, section and a list of PrefersItemModel entries read from select; none has a
 * default, so all three must be supplied.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrefersModel(
        @Json(name = "select_type") val selectType: Int,
        @Json(name = "section") val section: Int,
        @Json(name = "select") val select: List<PrefersItemModel>
)
