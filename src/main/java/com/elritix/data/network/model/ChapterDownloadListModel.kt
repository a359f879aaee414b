package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The download options of a book, whether the whole book is bought, and the user's dedicated
 * premium.
 */
@JsonClass(generateAdapter = true)
data class ChapterDownloadListModel(
    @Json(name = "data")
    @JvmField val data: List<ChapterDownloadItemModel> = listOf(),
    @Json(name = "whole_subscribe")
    @JvmField val wholeSubscribe: Int = 0,
    @Json(name = "dedicated_premium")
    @JvmField val dedicatedPremium: Int = 0
)
