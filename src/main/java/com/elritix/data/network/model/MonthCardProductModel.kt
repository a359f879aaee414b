/*
 * Wraps the card list from "monthlyCardList", which is empty when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthCardProductModel(
    @Json(name = "monthlyCardList")
    val list: List<MonthlyCardListModel> = emptyList(),
)
