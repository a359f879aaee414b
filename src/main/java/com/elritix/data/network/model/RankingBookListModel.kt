/*
 * Carries one ranking's book entries and its type title, defaulting to an empty list and an empty
 * string when the keys are absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingBookListModel(
    @Json(name = "list") @JvmField val list: List<RankBookModel> = emptyList(),
    @Json(name = "rank_type_title") @JvmField val rankTypeTitle: String = ""// 排行榜类型名称
)
