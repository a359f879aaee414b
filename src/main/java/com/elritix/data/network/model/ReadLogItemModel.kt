/*
 * Maps nine snake_case JSON keys onto typed properties, including an optional ImageModel cover.
 * Every property has a default, so its adapter can build an instance from any subset of the keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class ReadLogItemModel(
    @Json(name = "book_id") @JvmField val bookId: Int = 0,
    @Json(name = "book_name") @JvmField val bookName: String = "",
    @Json(name = "chapter_id") @JvmField val chapterId: Int = 0,
    @Json(name = "chapter_title") @JvmField val chapterTitle: String = "",
    @Json(name = "chapter_code") @JvmField val chapterCode: Int = 0,
    @Json(name = "position") @JvmField val position: Int = 0,
    @Json(name = "readtime") @JvmField val readTime: Long = 0,
    @Json(name = "book_cover") @JvmField val bookCover: ImageModel? = null,
    @Json(name = "section_id") val sectionId: Int = 0
)
