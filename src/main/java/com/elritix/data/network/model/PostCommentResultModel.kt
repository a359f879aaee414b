/*
 * Maps a JSON reply with code, desc and optional data fields; any omitted field falls back to 0,
 * empty text or null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PostCommentResultModel(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "data")
    val `data`: CommentDataModel? = null
)
