/*
 * Holds three ReaderWelfareModel entries that Moshi parses from one JSON object, and each is
 * required because none has a default value.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReaderWelfareCenterModel(
    @Json(name = "welfare_center")
    val welfareCenter: ReaderWelfareModel,
    @Json(name = "similar_book_pupop")
    val similarBookPupop: ReaderWelfareModel,
    @Json(name = "ads_tips_popup")
    val adsTipsPopup: ReaderWelfareModel
)
