/*
 * Describes a named recommendation group: a book list, a type, a limit time and a position id, all
 * defaulted when missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recommend2Model(
    @Json(name = "name") val name: String = "",
    @Json(name = "data") val data: List<RecommendBookModel> = emptyList(),
    @Json(name = "type") val type: Int = 0,
    @Json(name = "limit_time") val limitTime: Long = 0,
    @Json(name = "pos_id") val postId: Int = 0
)
