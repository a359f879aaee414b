/*
 * Top-level wrapper holding genre groups under the list key, empty when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewGenreListModel(
    @Json(name = "list")
    @JvmField val list: List<NewGenreGroupModel> = emptyList()
)
