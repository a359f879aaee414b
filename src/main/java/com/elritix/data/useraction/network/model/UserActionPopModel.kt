package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The popups of one page: whether they are enabled, and their actions by trigger.
 */
@JsonClass(generateAdapter = true)
data class UserActionPopModel(
    @Json(name = "enabled")
    @JvmField val enabled: Boolean = true,
    @Json(name = "actions")
    @JvmField val actions: Map<String,UserActionPopActionDetailModel> = mapOf()
)
