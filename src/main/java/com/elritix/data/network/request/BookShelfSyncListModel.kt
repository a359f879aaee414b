/*
 * Maps the JSON keys is_first_push, hidden, mode and list to properties, defaulting to false, 0, 0
 * and an empty list when a key is absent.
 */
package com.elritix.data.network.request

import com.elritix.data.network.request.BookShelfSyncModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookShelfSyncListModel(
    @Json(name = "is_first_push")
    val isFirstPush: Boolean = false,
    @Json(name = "hidden")
    val hidden: Int = 0,
    @Json(name = "mode")
    val mode: Int = 0,
    @Json(name = "list")
    val list: List<BookShelfSyncModel> = listOf()
)
