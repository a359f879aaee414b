package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A named list of recommended books with its type, time limit and id.
 */
@JsonClass(generateAdapter = true)
data class RecommendModel(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "data")
    @JvmField val books: List<BookModel> = listOf(),
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "limit_time")
    val limitTime: Long = 0L,
    @Json(name = "id")
    val id: Int = 0
)
