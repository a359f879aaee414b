/*
 * Pairs one bookId with its chapterIds; both are required and have no defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShieldChapterListModel(
    @Json(name = "book_id") @JvmField val bookId: Int,
    @Json(name = "chapter_ids") @JvmField val chapterIds: List<Int>,
)
