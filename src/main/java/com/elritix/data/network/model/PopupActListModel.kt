package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopupActListModel(
    val list: List<PopupActModel> = listOf(),
    val total: Int = 0
)
