/*
 * Holds a privilege description and icon, each an empty string when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberPrivilegeModel(
    @param:Json(name = "desc") val desc: String = "",
    @param:Json(name = "icon") val icon: String = ""
)
