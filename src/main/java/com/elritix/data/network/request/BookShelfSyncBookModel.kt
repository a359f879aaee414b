package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One book of a shelf sync list, on the shelf or inside a folder: its id, its order on the shelf
 * and in its folder, and whether it is pinned.
 */
@JsonClass(generateAdapter = true)
data class BookShelfSyncBookModel(
    @Json(name = "tid")
    val tid: Int = 0,
    @Json(name = "order")
    val order: Float = 0f,
    @Json(name = "order_file")
    val orderFile: Float = 0f,
    @Json(name = "top")
    val top: Int = 0
) : BookShelfSyncModel()
