package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 举报章节
 */
@JsonClass(generateAdapter = true)
class ComplaintChapterModel(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "data")
    val data: ComplaintChapterDataModel
)
