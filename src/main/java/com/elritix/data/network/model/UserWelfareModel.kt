/*
 * A page of welfare detail entries plus a total count; missing JSON keys fall back to the
 * defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserWelfareModel(
    @Json(name = "list")
    val list: List<UserWelfareDetailModel> = emptyList(),
    @Json(name = "total")
    val total: Int = 0
)
