/*
 * Carries a tid, a float order, an int top and a mutable list of BookShelfSyncBookModel items
 * under matching JSON keys, each defaulted when its key is absent.
 */
package com.elritix.data.network.request

import com.elritix.data.network.request.BookShelfSyncModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookShelfSyncFolderModel(
    @Json(name = "tid")
    val tid: String = "",
    @Json(name = "order")
    val order: Float = 0f,
    @Json(name = "top")
    val top: Int = 0,
    @Json(name = "items")
    val items: MutableList<BookShelfSyncBookModel> = mutableListOf()
) : BookShelfSyncModel()
