/*
 * Describes one ranked book entry parsed from JSON and maps snake_case keys onto properties. Every
 * property has a default, so an object can still be built when keys are missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * bookStatus defaults to 1 and totalPv defaults to the string "0" rather than to zero or empty
 * values, and bookCover is the only nullable property.
 */
@JsonClass(generateAdapter = true)
data class RankBookModel(
    @Json(name = "book_id") @JvmField val bookId: Int = 0,
    @Json(name = "section_id") @JvmField val sectionId: Int = 0,
    @Json(name = "book_name") @JvmField val name: String = "",
    @Json(name = "book_words") @JvmField val wordCount: Int = 0,
    @Json(name = "read_num") val readNum: Int = 0,
    @Json(name = "book_status") @JvmField val bookStatus: Int = 1,
    @Json(name = "book_intro") @JvmField val intro: String = "",
    @Json(name = "class_name") @JvmField val category: String = "",
    @Json(name = "book_cover") @JvmField val bookCover: ImageModel? = null,
    @Json(name = "subclass_name") @JvmField val subCategory: String = "",
    @Json(name = "book_tags") @JvmField val bookTags: String = "",
    @Json(name = "book_short_intro") @JvmField val shortIntro: String = "",
    @Json(name = "author_name") @JvmField val authorName: String = "",
    @Json(name = "book_score") @JvmField val score: Double = 0.0,
    @Json(name = "total_pv") @JvmField val totalPv: String = "0",
    @Json(name = "vip_book_label") @JvmField val vipBookLabel: Int = 0
)
