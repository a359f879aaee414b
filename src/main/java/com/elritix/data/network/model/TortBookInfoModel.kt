/*
 * Holds one book's title, intro, type and url parsed from JSON; each field defaults to an empty
 * string when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TortBookInfoModel(
    @param:Json(name = "title") @JvmField val title: String = "",
    @param:Json(name = "intro") @JvmField val intro: String = "",
    @param:Json(name = "type") @JvmField val type: String = "",
    @param:Json(name = "url") @JvmField val url: String = ""
)
