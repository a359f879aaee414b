/*
 * Converts StatusItemModel to and from a JSON object with the keys status and status_name, both
 * required. fromJson reads each value into a nullable local and throws at once on an explicit
 * null. After the object is closed, it throws for a key that never appeared, checking statusId
 * first. Unknown keys are skipped, and toJson writes status and then status_name.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class StatusItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<StatusItemModel>() {
    /**
     * Case 0 in fromJson is status and case 1 is status_name, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "status_name")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(
                    Int::class.javaPrimitiveType,
                    emptySet(),
                    "statusId"
            )
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "statusName")

    override fun toString(): String {
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("StatusItemModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StatusItemModel {
        var statusId: Int? = null
        var statusName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the property statusId and its JSON key status.
                0 -> statusId = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("statusId", "status", reader)
                1 -> statusName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("statusName", "status_name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":2} sets statusId to 2 but then throws for the missing status_name.
        return StatusItemModel(
                statusId = statusId ?: throw missingProperty("statusId", "status", reader),
                statusName = statusName
                        ?: throw missingProperty("statusName", "status_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StatusItemModel?) {
        // Null values throw; use nullSafe() to write nullable values.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.statusId)
        writer.name("status_name")
        stringAdapter.toJson(writer, value.statusName)
        writer.endObject()
    }
}
