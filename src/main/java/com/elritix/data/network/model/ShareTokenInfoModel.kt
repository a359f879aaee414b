package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

/**
 * 分享的地址
 */
@JsonClass(generateAdapter = true)
data class ShareTokenInfoModel(val url: String = "")
