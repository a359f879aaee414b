/*
 * Converts the top-level popup-rules JSON object into UserActionDialogDataModel and back. The
 * version goes through a Long adapter, and the per-page map goes through a map adapter that Moshi
 * resolves to UserActionPopModel's own adapter for each value. fromJson walks the object's keys
 * once against options and builds the model only after endObject, so every key that never appeared
 * gets its default. toJson always writes both keys, so a model it writes reads back equal.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UserActionDialogDataModel. A missing key takes the model's default; an explicit
 * JSON null fails for a non-null property.
 */
class UserActionDialogDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserActionDialogDataModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "pops")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "version")

    private val mapOfStringUserActionPopModelAdapter: JsonAdapter<Map<String,UserActionPopModel>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, UserActionPopModel::class.java), emptySet(), "pops")

    override fun toString(): String = "GeneratedJsonAdapter(UserActionDialogDataModel)"

    override fun fromJson(reader: JsonReader): UserActionDialogDataModel {
        var version: Long? = null
        var pops: Map<String,UserActionPopModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears more than once in the input, each read overwrites the earlier
                // value, so the last one wins.
                0 -> version = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                1 -> pops = mapOfStringUserActionPopModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pops", "pops", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"version": 5, "extra": 1} gives version 5, skips "extra", and yields an empty
        // map because there is no "pops" key.
        return UserActionDialogDataModel(
            version = version ?: 0L,
            pops = pops ?: mapOf()
        )
    }

    override fun toJson(writer: JsonWriter, value: UserActionDialogDataModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("version")
        longAdapter.toJson(writer, value.version)
        writer.name("pops")
        mapOfStringUserActionPopModelAdapter.toJson(writer, value.pops)
        writer.endObject()
    }
}
