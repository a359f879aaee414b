@file:JvmName("SingleEntryJson")

package app.framework.common.ui.activitycenter

import org.json.JSONObject

/**
 * A JSON object with the one entry key -> value, as the screen trackers report it (the same as
 * ErrorPrinter.jsonOf).
 */
fun singleEntryJson(key: String, value: String): JSONObject = JSONObject().put(key, value)

/**
 * The same, with the key as receiver: "\$title".singleEntryJson("page").
 */
@JvmName("singleEntryJsonOf")
fun String.singleEntryJson(value: String): JSONObject = JSONObject().put(this, value)
