/*
 * Reads and writes SortItemModel as a JSON object with id, code and name. The model declares no
 * defaults, so fromJson needs no mask and no reflective constructor. It collects each value into a
 * nullable local and fails after the object ends if any value is still unset. toJson writes all
 * three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SortItemModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SortItemModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Shared by code and name; both are read and written through it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(${SortItemModel::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): SortItemModel {
        // Null here means the key has not been seen yet. A JSON null value is rejected earlier by
        // unexpectedNull, so the two cases raise different errors.
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after the whole object is consumed. A repeated key
        // simply overwrites the earlier value before these checks.
        return SortItemModel(
                id = id ?: throw missingProperty("id", "id", reader),
                code = code ?: throw missingProperty("code", "code", reader),
                name = name ?: throw missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SortItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
