package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A search filter value: whether to find VIP books, with its label.
 */
@JsonClass(generateAdapter = true)
data class IsVipBookModel(
    @Json(name = "vip_book")
    val vipBook: Int,
    @Json(name = "value_name")
    val valueName: String
)
