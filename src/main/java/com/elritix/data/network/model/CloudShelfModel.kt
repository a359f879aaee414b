package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One book of the user's shelf as the server keeps it. badge_text and badge_color must always be
 * present; every other key falls back to its default.
 */
@JsonClass(generateAdapter = true)
data class CloudShelfModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "fav_time")
    val favTime: Long = 0L,
    @Json(name = "book_name")
    val bookName: String = "",
    @Json(name = "book_update")
    val bookUpdate: Long = 0L,
    @Json(name = "last_chapter_id")
    val lastChapterId: Int = 0,
    @Json(name = "last_chapter_title")
    val lastChapterTitle: String = "",
    @Json(name = "book_cover")
    val cover: ImageModel? = null,
    @Json(name = "isGive")
    val isGive: Int = 0,
    @Json(name = "badge_text")
    val badgeText: String,
    @Json(name = "badge_color")
    val badgeColor: String,
    @Json(name = "book_chapters")
    val bookChapters: Int = 0,
    @Json(name = "book_status")
    val status: Int = 0
) : CloudBookModel()
