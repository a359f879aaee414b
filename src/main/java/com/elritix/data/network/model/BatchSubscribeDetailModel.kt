/*
 * Holds one chapter record read from JSON. Every property has a default, so keys missing from the
 * JSON fall back to that default, and time is exposed as a plain field.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchSubscribeDetailModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "chapter_id")
    val chapterId: Int = 0,
    @Json(name = "cost_time")
    @JvmField val time: Long = 0,
    @Json(name = "chapter_title")
    val chapterTitle: String = ""
)
