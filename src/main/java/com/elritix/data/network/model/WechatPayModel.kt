package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The payload a WeChat payment starts with.
 */
@JsonClass(generateAdapter = true)
data class WechatPayModel(
    @Json(name = "payload")
    val detail: WechatPaylDetailModel? = null
)
