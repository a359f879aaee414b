/*
 * Wraps a list of ShieldChapterListModel under shield_list, defaulting to an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShieldListModel(
    @Json(name = "shield_list") @JvmField val shieldList: List<ShieldChapterListModel> = emptyList(),
)
