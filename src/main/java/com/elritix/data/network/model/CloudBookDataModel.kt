/*
 * Maps the JSON keys is_first_pull and list to a flag and a CloudBookModel list, which fall back
 * to false and empty when absent.
 */
package com.elritix.data.network.model

import com.elritix.data.network.model.CloudBookModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CloudBookDataModel(
    @Json(name = "is_first_pull")
    val isFirstPull: Boolean = false,
    @Json(name = "list")
    @JvmField val books: List<CloudBookModel> = emptyList()
)
