package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One chapter shown on a book's end page: its chapter id, title and opening text.
 */
@JsonClass(generateAdapter = true)
data class EndPageChapterContentModel(
    @Json(name = "id")
    @JvmField val chapterId: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "content")
    @JvmField var content: String = ""
)
