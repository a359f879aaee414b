/*
 * A PopupActModel list and a total, defaulting to empty and zero.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShelfQuickListModel(
        val data: List<PopupActModel> = emptyList(),
        val total: Int = 0,
)
