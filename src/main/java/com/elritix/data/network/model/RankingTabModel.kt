/*
 * One ranking tab group: its unselected and selected icon URLs, group ID, group title, and its
 * boards, read from the JSON key "item" into list. No field has a default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingTabModel(
    @Json(name = "icon_url") @JvmField val iconUrl: String, // 榜单选中前图段地址
    @Json(name = "icon_url_active") @JvmField val iconUrlActive: String, // 榜单选中图标地址
    @Json(name = "item") @JvmField val list: List<RankingSelectModel>,
    @Json(name = "rank_type_id") @JvmField val rankTypeId: Int, // 组ID
    @Json(name = "rank_type_title") @JvmField val rankTypeTitle: String// 组名称
)
