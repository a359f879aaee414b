/*
 * Response model whose four properties have no defaults, so its adapter requires every key to be
 * present.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeItemModel(
    @Json(name = "icon")
    val icon: String,
    @Json(name = "number")
    val number: Int,
    @Json(name = "type")
    val type: String,
    @Json(name = "valid_day")
    val validDay: Int
)
