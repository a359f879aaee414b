/*
 * Holds a named, titled list of ShelfRecentCollectModel entries with a position id, and reads the
 * JSON keys list and pos_id into data and postId.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentCollectModel(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "list")
    val data: List<ShelfRecentCollectModel> = listOf(),
    @Json(name = "pos_id")
    val postId: Int = 0
)
