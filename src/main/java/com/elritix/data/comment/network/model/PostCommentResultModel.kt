/*
 * Carries a response's integer code, a desc string and an optional CommentDataModel, each
 * defaulting for missing keys.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PostCommentResultModel(
    @param:Json(name = "code") @JvmField val code: Int = 0,
    @param:Json(name = "desc") val desc: String = "",
    @param:Json(name = "data") val data: CommentDataModel? = null,
)
