/*
 * Holds five reading-position fields mapped to snake_case JSON keys. Each field has a default, so
 * its adapter can fill in any key the JSON leaves out.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadLogModel(
    @Json(name = "book_id") @JvmField val bookId: Int = 0,
    @Json(name = "chapter_id") @JvmField val chapterId: Int = 0,
    @Json(name = "chapter_title") @JvmField val chapterTitle: String = "",
    @Json(name = "position") @JvmField val position: Int = 0,
    @Json(name = "readtime") @JvmField val readTime: Long = 0
)
