/*
 * Holds a chapter-download discount, its relief text and a whole_subscribe number, each defaulting
 * to zero or empty when absent from JSON.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipsChapterDownloadModel(
        @Json(name = "discount")
        val discount: Float = 0F,
        @Json(name = "discount_relief")
        val discountRelief: String = "",
        @Json(name = "whole_subscribe")
        val wholeSubscribe: Int = 0
)
