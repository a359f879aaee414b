/*
 * Holds mutable version details, defaulting to empty text and a version code of 1 when a JSON key
 * is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppVersionModel(
    @Json(name = "content")
    var content: String = "",
    @Json(name = "version_code")
    var versionCode: Int = 1,
    @Json(name = "version")
    var versionName: String = "",
    @Json(name = "title")
    var title: String = ""
)
