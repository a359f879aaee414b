package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Featured ("jx_list") and newest ("zx_list") comments of one page; either list may be absent.
 */
@JsonClass(generateAdapter = true)
data class CommentListModel(
    @Json(name = "jx_list")
    val recommendComment: List<CommentModel>? = null,
    @Json(name = "zx_list")
    val comment: List<CommentModel>? = null
)
