package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One feedback the user sent: who, what, when, its type, images and likes.
 */
@JsonClass(generateAdapter = true)
data class UserFeedModel(
    @Json(name = "feed_id")
    val feedId: Int = 0,
    @Json(name = "user_nick")
    val userNick: String = "",
    @Json(name = "user_avatar")
    val userAvatar: String = "",
    @Json(name = "feed_content")
    val feedContent: String = "",
    @Json(name = "feed_pubtime")
    val feedPubtime: String = "",
    @Json(name = "feed_timestamp")
    val feedTimestamp: Long = 0L,
    @Json(name = "feed_type")
    val feedType: Int = 0,
    @Json(name = "feed_type_content")
    val feedTypeContent: String = "",
    @Json(name = "feed_images")
    val feedImages: List<String> = listOf(),
    @Json(name = "feed_likes")
    val feedLikes: Int = 0,
    @Json(name = "liked")
    val liked: Boolean = false
)
