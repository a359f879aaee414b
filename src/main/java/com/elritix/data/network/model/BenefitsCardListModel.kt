/*
 * Groups three lists of T read from the JSON keys not_used, used and not_expire, each defaulting
 * to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenefitsCardListModel<T>(
    @Json(name = "not_used")
    val unUseList: List<T> = emptyList(),
    @Json(name = "used")
    val usedList: List<T> = emptyList(),
    @Json(name = "not_expire")
    val loseList: List<T> = emptyList()
)
