package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Every property has a default, so any key may be absent from the payload. book_cover is the only
 * one that accepts an explicit JSON null.
 */
@JsonClass(generateAdapter = true)
data class ReadLogItemModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "chapter_code") val chapterCode: Int = 0,
    @Json(name = "position") val position: Int = 0,
    @Json(name = "readtime") val readTime: Long = 0,
    @Json(name = "book_cover") val bookCover: ImageModel? = null,
    @Json(name = "section_id") val sectionId: Int = 0
)
