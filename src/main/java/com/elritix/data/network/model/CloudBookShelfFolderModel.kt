/*
 * Describes a shelf folder as a CloudBookModel subtype whose JSON keys name and items map to
 * folderName and books. Every field has a default, so absent keys yield empty or zero values.
 */
package com.elritix.data.network.model

import com.elritix.data.network.model.CloudBookModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloudBookShelfFolderModel(
    @Json(name = "tid")
    val tid: String = "",
    @Json(name = "name")
    val folderName: String = "",
    @Json(name = "order")
    val order: Float = 0f,
    @Json(name = "top")
    val top: Int = 0,
    @Json(name = "items")
    val books: List<CloudBookShelfModel> = emptyList()
) : CloudBookModel()
