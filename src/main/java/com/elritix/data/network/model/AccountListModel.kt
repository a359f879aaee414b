/*
 * Maps the JSON keys other_user_nick and other_site to nick and site, and each is empty when its
 * key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountListModel(
    @Json(name = "other_user_nick")
    @JvmField val nick: String = "",

    @Json(name = "other_site")
    @JvmField val site: String = "",
)
