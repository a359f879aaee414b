/*
 * Holds one book entry as read from JSON, with @Json mapping each snake_case key to a property.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Every property has a default, so an absent key yields 0, 0F, an empty string or a null cover;
 * only cover may hold null.
 */
@JsonClass(generateAdapter = true)
data class ShelfRecentCollectModel(
    @Json(name = "book_id")
    val id: Int = 0,
    @Json(name = "section_id")
    val sectionId: Int = 0,
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "book_name")
    val name: String = "",
    @Json(name = "book_tags")
    val tags: String = "",
    @Json(name = "book_status")
    val status: Int = 0,
    @Json(name = "class_name")
    val className: String = "",
    @Json(name = "subclass_name")
    val subclassName: String = "",
    @Json(name = "book_cover")
    val cover: ImageModel? = null,
    @Json(name = "book_score")
    val score: Float = 0F,
    @Json(name = "book_addon_icon")
    val bookTag: String = "",
    @Json(name = "vip_book_label")
    val vipBookLabel: Int = 0,
    @Json(name = "total_pv")
    val totalPv: String = "",
)
