package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Every field has a default, so keys absent from the JSON keep these values. bookStatus defaults
 * to 1 rather than 0, and totalPv is held as text defaulting to "0".
 */
@JsonClass(generateAdapter = true)
data class RankBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_words") val wordCount: Int = 0,
    @Json(name = "read_num") val readNum: Int = 0,
    @Json(name = "book_status") val bookStatus: Int = 1,
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "class_name") val category: String = "",
    @Json(name = "book_cover") val bookCover: ImageModel? = null,
    @Json(name = "subclass_name") val subCategory: String = "",
    @Json(name = "book_tags") val bookTags: String = "",
    @Json(name = "book_short_intro") val shortIntro: String = "",
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "book_score") val score: Double = 0.0,
    @Json(name = "total_pv") val totalPv: String = "0",
    @Json(name = "vip_book_label") val vipBookLabel: Int = 0
)
