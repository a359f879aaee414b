/*
 * Moshi-mapped chapter reference whose three properties default to 0, 0 and an empty title.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentChapterModel(
    @Json(name = "chapter_id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_title") val title: String = ""
)
