/*
 * Converts SortItemModel to and from a JSON object with the keys id, code and name, all of them
 * required. fromJson stores each value in a nullable local and throws as soon as a value is an
 * explicit null. After the closing brace, it throws for the first key still missing, checking in
 * the order id, code, name. toJson writes the three keys in that same order.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SortItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<SortItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    /**
     * This one string adapter serves both code and name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "code"
        )

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("SortItemModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SortItemModel {
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> id = intAdapter.fromJson(reader)
                ?: throw unexpectedNull("id", "id", reader)
                1 -> code =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "code", "code", reader
                    )
                2 -> name =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name", "name", reader
                    )
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-key checks, so a missing key is reported only after
        // the whole object has been consumed.
        reader.endObject()
        // Example: {"id":3,"name":"x"} reads both values and then throws for the missing code,
        // because id is present.
        return SortItemModel(
            id = id ?: throw missingProperty("id", "id", reader),
            code = code ?: throw missingProperty("code", "code", reader),
            name = name ?: throw missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SortItemModel?) {
        // A null value throws IllegalArgumentException.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
