package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reader's state of one book: where they are, when they last read, shelf and subscribe
 * flags, and the first chapter.
 */
@JsonClass(generateAdapter = true)
data class BookExtensionModel(
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "chapter_id")
    val chapterId: Int = 0,
    @Json(name = "chapter_position")
    val chapterPosition: Int = 0,
    @Json(name = "index_position")
    val indexPosition: Int = 0,
    @Json(name = "chapter_title")
    val chapterTitle: String = "",
    @Json(name = "read_time")
    val readTime: Long = 0L,
    @Json(name = "favorite")
    val favorite: Boolean = false,
    @Json(name = "auto_subscribe")
    val autoSubscribe: Boolean = false,
    @Json(name = "user_id")
    val userId: Int? = null,
    @Json(name = "is_give")
    val isGive: Boolean = false,
    @Json(name = "badge_text")
    val badgeText: String = "",
    @Json(name = "badge_color")
    val badgeColor: String = "",
    @Json(name = "first_chapter_id")
    val firstChapterId: Int = 0
)
