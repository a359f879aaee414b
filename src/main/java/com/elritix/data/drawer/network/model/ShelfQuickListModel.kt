/*
 * Holds a page of quick shelf entries and their total count.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShelfQuickListModel(
    val data: List<ShelfQuickModel> = emptyList(),
    val total: Int = 0,
)
