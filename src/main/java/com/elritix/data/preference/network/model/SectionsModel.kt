/*
 * Holds the section IDs read from section_ids, empty when that key is absent.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SectionsModel(
    @Json(name = "section_ids") val sections: IntArray = IntArray(0)
)
