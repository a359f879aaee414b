/*
 * Reads and writes StatusItemModel as a JSON object with the keys status and status_name. fromJson
 * collects both values while skipping unknown keys, then builds the model only if both were
 * present; toJson writes them back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@Suppress("ClassName")
internal class StatusItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<StatusItemModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "status_name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "statusId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusName")

    override fun fromJson(reader: JsonReader): StatusItemModel {
        var statusId: Int? = null
        var statusName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, with both the Kotlin and the JSON name in
                // the error.
                0 -> statusId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("statusId", "status", reader)
                1 -> statusName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("statusName", "status_name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither property has a default, so a missing key throws here after the whole object has
        // been read; with duplicate keys, the later value wins.
        return StatusItemModel(
            statusId = statusId ?: throw JsonUtil.missingProperty("statusId", "status", reader),
            statusName = statusName ?: throw JsonUtil.missingProperty("statusName", "status_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, model: StatusItemModel?) {
        // Only non-null models are written; wrapping with nullSafe() handles null before this
        // point.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, model.statusId)
        writer.name("status_name")
        stringAdapter.toJson(writer, model.statusName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatusItemModel)"
    }
}
