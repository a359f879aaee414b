/*
 * Holds a JSON object's "item" array of ItemModel and its "title" string; neither has a default,
 * so both keys must be present.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.data.preference.network.model.ItemModel

@JsonClass(generateAdapter = true)
data class BookLabelModel(
    @Json(name = "item")
    val item: List<ItemModel>,
    @Json(name = "title")
    val title: String
)
