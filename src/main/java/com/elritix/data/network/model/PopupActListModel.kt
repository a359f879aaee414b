/*
 * Holds PopupActModel entries and a total, empty and zero when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupActListModel(
    @JvmField val list: List<PopupActModel> = listOf(),
    val total: Int = 0
)
