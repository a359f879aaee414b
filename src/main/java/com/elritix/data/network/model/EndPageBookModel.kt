/*
 * Holds one book record decoded from JSON by Moshi, mapping each snake_case key onto a Kotlin
 * property. Every property has a default, so a key absent from the payload leaves zero, an empty
 * string, a null cover or an empty chapter list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class EndPageBookModel(
    @Json(name = "book_id") @JvmField val bookId: Int = 0,
    @Json(name = "book_words") val wordCount: Int = 0,
    @Json(name = "book_label") val label: String = "",
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "subclass_id") val subclassId: Int = 0,
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "book_short_intro") val shortIntro: String = "",
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "last_chapter_title") val lastChapterTitle: String = "",
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_addon_icon") val bookAddonIcon: String = "",
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "read_num") val readNumber: Int = 0,
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "total_rows") val totalRows: Int = 0,
    @Json(name = "pos_id") val posId: Int = 0,
    @Json(name = "continue_chapter_id") val continueChapterId: Int = 0,
    @Json(name = "badge_text") val badgeText: String = "",
    @Json(name = "recommend_text") val recommendText: String = "",
    @Json(name = "chapters") @JvmField val chapters: List<EndPageChapterContentModel> = emptyList(),
    @Json(name = "book_score") val score: Float = 0F,
    @Json(name = "total_pv") val totalPv: String = ""
)
