package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All popup rules, by page, with the version they were read at.
 */
@JsonClass(generateAdapter = true)
data class UserActionDialogDataModel(
    @Json(name = "version")
    @JvmField val version: Long = 0L,
    @Json(name = "pops")
    @JvmField val pops: Map<String,UserActionPopModel> = mapOf()
)
