package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * @param bookId 书籍ID
 * @param bookName 书籍名称
 * @param sectionId 分区ID
 * @param bookCover 书籍封面
 * @param badgeText 角标名称
 * @param badgeColor 角标颜色
 * @param groupId 组ID
 */
@JsonClass(generateAdapter = true)
data class ShelfGradeBookModel(
        @Json(name = "book_id")
        @JvmField val bookId: Int,
        @Json(name = "book_name")
        @JvmField val bookName: String,
        @Json(name = "section_id")
        @JvmField val sectionId: Int,
        @Json(name = "book_cover")
        @JvmField val bookCover: ImageModel,
        @Json(name = "badge_text")
        @JvmField val badgeText: String,
        @Json(name = "badge_color")
        @JvmField val badgeColor: String,
        @Json(name = "group_id")
        @JvmField val groupId: Int
)
