/*
 * Declares the book record for a search result, which Moshi fills from JSON by mapping snake_case
 * keys such as book_id and book_addon_icon onto its properties. Every property has a default, so
 * keys absent from the response leave empty strings, zeros or a null cover instead of failing.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * A plain class rather than a data class, so instances get no copy, component functions or
 * value-based equals.
 */
@JsonClass(generateAdapter = true)
class SearchBookModel(
    @Json(name = "book_id")
    val bookId: Int = 0,

    @Json(name = "section_id")
    val sectionId: Int = 0,

    @Json(name = "book_name")
    val name: String = "",

    @Json(name = "author_name")
    val authorName: String = "",

    @Json(name = "book_label")
    val label: String = "",

    @Json(name = "book_intro")
    val intro: String = "",

    @Json(name = "book_words")
    val bookWords: Int = 0,

    @Json(name = "book_status")
    val bookStatus: Int = 0,

    @Json(name = "book_tags")
    val tags: String = "",

    @Json(name = "book_addon_icon")
    val bookTag: String = "",

    @Json(name = "class_name")
    val className: String = "",

    @Json(name = "subclass_name")
    val subclassName: String = "",

    @Json(name = "book_cover")
    val bookCover: ImageModel? = null,

    @Json(name = "book_score")
    val bookScore: Float = 0F,

    @Json(name = "total_pv")
    val totalPv: String = "",

    @Json(name = "vip_book_label")
    val vipBookLabel: Int = 0
)
