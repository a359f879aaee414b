/*
 * Reads and writes BaseDataModel for one concrete payload type, which Moshi passes in as the only
 * entry of types. The adapter for T is resolved from that entry, so each adapter instance serves
 * exactly one payload type. None of the three keys has a default, so fromJson checks each one
 * after the loop and builds the model directly.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

class BaseDataModelJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<BaseDataModel<T>>() {

    init {
        // Construction fails unless exactly one type argument, for T, was supplied.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "desc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * Resolved from types[0], so data is read by whatever adapter Moshi has for that payload type.
     */
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    override fun toString(): String = "GeneratedJsonAdapter(BaseDataModel)"

    override fun fromJson(reader: JsonReader): BaseDataModel<T> {
        reader.beginObject()
        // Here null means the key has not been seen yet, since no field has a default to fall back
        // on.
        var code: Int? = null
        var data: T? = null
        var desc: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                // A JSON null for data is rejected even when T itself is a nullable type.
                1 -> data = tNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> desc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("desc", "desc", reader)
            }
        }
        reader.endObject()

        // Missing keys are checked after endObject in the order code, data, desc, so only the
        // first absent key is named in the error.
        if (code == null) throw Util.missingProperty("code", "code", reader)
        if (data == null) throw Util.missingProperty("data_", "data", reader)
        if (desc == null) throw Util.missingProperty("desc", "desc", reader)

        return BaseDataModel(
                code = code,
                data = data!!,
                desc = desc
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseDataModel<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value.data)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }
}
