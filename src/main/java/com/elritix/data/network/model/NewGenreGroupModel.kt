/*
 * Names one genre group by title and holds its items; absent keys fall back to empty values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewGenreGroupModel(
    @Json(name = "item")
    val item: List<NewGenreItemModel> = emptyList(),
    @Json(name = "title")
    @JvmField val title: String = ""
)
