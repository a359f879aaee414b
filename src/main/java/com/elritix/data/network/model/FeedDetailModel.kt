package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing key and an explicit null both leave a field null.
 */
@JsonClass(generateAdapter = true)
data class FeedDetailModel(
    @Json(name = "reply")
    @JvmField val reply: FeedDetailReplyModel? = null,
    @Json(name = "user_feed")
    val userFeed: UserFeedModel? = null
)
