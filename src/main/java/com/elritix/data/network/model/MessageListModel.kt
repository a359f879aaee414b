/*
 * One message with id, title, content, status code and add time; missing JSON keys fall back to
 * zero or empty strings.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageListModel(
    @param:Json(name = "id") val id: Int = 0,
    @param:Json(name = "title") val title: String = "",
    @param:Json(name = "content") val content: String = "",
    @param:Json(name = "status_code") val statusCode: String = "",
    @param:Json(name = "add_time") val addTime: Long = 0
)
