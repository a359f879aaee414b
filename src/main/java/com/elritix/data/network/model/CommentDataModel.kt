/*
 * Holds a single comment id, read from the JSON key comment_id.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentDataModel(

    @Json(name = "comment_id")
    val commentId: String = ""

)
