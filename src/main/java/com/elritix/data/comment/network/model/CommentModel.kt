/*
 * Describes one comment as read from JSON: its ids, type, target, content, timestamps, vote counts
 * and the sender's profile and VIP details. It also has optional chapter and book objects and a
 * nested list of replies that uses this same model.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so a key missing from the JSON yields 0, an empty string, false,
 * null or, for reply, an empty list. An explicit null is kept only for the nullable chapter, reply
 * and books.
 */
@JsonClass(generateAdapter = true)
class CommentModel(
    @Json(name = "comment_id") val commentId: Int = 0,
    @Json(name = "comment_type") val commentType: Int = 0,
    @Json(name = "comment_target") val commentTarget: Int = 0,
    @Json(name = "comment_top") val commentTop: Int = 0,
    @Json(name = "comment_good") val commentGood: Int = 0,
    @Json(name = "parent_id") val parentId: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "comment_title") val commentTitle: String = "",
    @Json(name = "comment_content") val commentContent: String = "",
    @Json(name = "comment_timeseconds") val commentTimeSeconds: Int = 0,
    @Json(name = "comment_time") val commentTime: String = "",
    @Json(name = "comment_sender") val commentSender: Int = 0,
    @Json(name = "vote_num") val voteNum: Int = 0,
    @Json(name = "is_vote") val isVote: Int = 0,
    @Json(name = "user_nick") val userNick: String = "",
    @Json(name = "user_avatar") val userAvatar: String = "",
    @Json(name = "is_vip") val isVip: Boolean = false,
    @Json(name = "is_author") val isAuthor: Boolean = false,
    @Json(name = "discount_vip") val discountVip: Boolean = false,
    @Json(name = "chapter") val chapter: CommentChapterModel? = null,
    @Json(name = "reply") val reply: List<CommentModel>? = listOf(),
    @Json(name = "books") val books: CommentBookModel? = null,
    @Json(name = "user_vip_level") val userVipLevel: Int = 0,
    @Json(name = "user_vip_type") val userVipType: Int = 0
)
