package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One popup action: what its dialog shows, the link its button opens, the tap areas of an image
 * dialog, and the values sent with its events.
 */
@JsonClass(generateAdapter = true)
data class UserActionPopActionDetailModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "button_text")
    val buttonText: String = "",
    @Json(name = "link")
    val link: String = "",
    @Json(name = "books")
    val books: List<BookModel> = listOf(),
    @Json(name = "confirm_area")
    val confirmArea: List<Float> = listOf(),
    @Json(name = "cancel_area")
    val cancelArea: List<Float> = listOf(),
    @Json(name = "track_arg")
    val trackArg: String = "",
    @Json(name = "track_ext")
    val trackExt: String = "",
    @Json(name = "track_extra")
    val trackExtra: String = "",
    /** The dialog layout, 1 to 6. */
    @Json(name = "type")
    val type: Int = 0,
    /** 1 shows the dialog once, 2 again after intervalSeconds. */
    @Json(name = "show_mode")
    val showMode: Int = 0,
    /** The window in which the dialog may show, in epoch seconds. */
    @Json(name = "start_time")
    val startTime: Long = 0L,
    @Json(name = "end_time")
    val endTime: Long = 0L,
    @Json(name = "interval_seconds")
    val intervalSeconds: Long = 0L
)
