package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One chapter as the reader gets it: its id, title and VIP flag, its neighbours, its text (null
 * until fetched), hash and code, update time, and its lock and pay states.
 */
@JsonClass(generateAdapter = true)
data class ChapterDetailModel(
    @Json(name = "chapter_id")
    @JvmField val chapterId: Int = 0,
    @Json(name = "chapter_title")
    val title: String = "",
    @Json(name = "vip")
    val vip: Int = 0,
    @Json(name = "prev_chapter")
    @JvmField val previous: ChapterDetailModel? = null,
    @Json(name = "next_chapter")
    @JvmField val next: ChapterDetailModel? = null,
    @Json(name = "chapter_content")
    @JvmField val content: String? = null,
    @Json(name = "hash")
    val hash: Int = 0,
    @Json(name = "chapter_code")
    val chapterCode: Int = 0,
    @Json(name = "update_time")
    @JvmField val updateTime: Int = 0,
    @Json(name = "lock_status")
    @JvmField val lockStatus: Int = 0,
    @Json(name = "pay_status")
    val payStatus: Int = 0
) {
    companion object {
        /**
         * A copy of model with new neighbours and text. Each set bit of mask keeps the model's
         * own value instead: 8 keeps previous, 16 keeps next and 32 keeps content.
         */
        @JvmStatic
        fun copyDefault(
            model: ChapterDetailModel,
            previous: ChapterDetailModel?,
            next: ChapterDetailModel?,
            content: String?,
            mask: Int
        ): ChapterDetailModel = model.copy(
            previous = if (mask and 8 != 0) model.previous else previous,
            next = if (mask and 16 != 0) model.next else next,
            content = if (mask and 32 != 0) model.content else content
        )
    }
}
