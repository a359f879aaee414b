/*
 * Describes one selectable ranking board by data type, board ID and title. None has a default, so
 * the JSON must supply all three.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingSelectModel(
    @Json(name = "data_type") val dataType: Int, // 数据类型
    @Json(name = "rank_id") val rankId: Int,// 榜单ID
    @Json(name = "rank_title") val rankTitle: String// 榜单名称
)
