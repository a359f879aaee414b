package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book's free-reading state: its status, when it ends, the time left and the prompt.
 */
@JsonClass(generateAdapter = true)
data class BookFreeInfoModel(
    @Json(name = "free_status")
    val freeStatus: Int = 0,
    @Json(name = "end_time")
    val endTime: Long = 0L,
    @Json(name = "remain_time")
    val remainTime: Long = 0L,
    @Json(name = "prompt")
    @JvmField val prompt: String = ""
)
