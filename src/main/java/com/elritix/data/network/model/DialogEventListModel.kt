/*
 * Holds a named list of DialogEventModel items from JSON. The name defaults to empty and the list
 * defaults to empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DialogEventListModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "eventList") val eventList: List<DialogEventModel> = emptyList()
)
