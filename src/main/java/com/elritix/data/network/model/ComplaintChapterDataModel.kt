package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chapter's complaint state: how many readers complained, whether it is shielded, and whether
 * this user has.
 */
@JsonClass(generateAdapter = true)
data class ComplaintChapterDataModel(
    @Json(name = "number")
    val number: Int = 0,
    @Json(name = "is_shield")
    val shield: Int = 0,
    @Json(name = "status")
    val status: Boolean = false
)
