/*
 * Maps DedicatedCouponInfoModel to and from a JSON object with keys code, data and desc. The data
 * value is passed to the DedicatedDataModel adapter obtained from the same Moshi instance, so
 * parsing descends into book and event before returning here. No field has a default, so no
 * bitmask or reflection is needed. fromJson collects the values, then either calls the constructor
 * directly or throws.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DedicatedCouponInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DedicatedCouponInfoModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "data", "desc")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "code"
    )
    private val dedicatedDataModelAdapter: JsonAdapter<DedicatedDataModel> =
        moshi.adapter(DedicatedDataModel::class.java, emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    override fun fromJson(reader: JsonReader): DedicatedCouponInfoModel? {
        var code: Int? = null
        var data: DedicatedDataModel? = null
        var desc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull. An absent key is
                    // caught only after the loop, by missingProperty.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    // The nested adapter consumes the whole data object, leaving the reader
                    // positioned at the next key of this object.
                    data = dedicatedDataModelAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw Util.unexpectedNull("desc", "desc", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checks run in the order code, data, desc, so the first missing field in that order is
        // reported. The return type is nullable, but this path yields only a model or an
        // exception.
        return if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        } else {
            val codeValue = code.toInt()
            if (data == null) {
                throw Util.missingProperty("data_", "data", reader)
            } else if (desc == null) {
                throw Util.missingProperty("desc", "desc", reader)
            } else {
                DedicatedCouponInfoModel(codeValue, data, desc)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: DedicatedCouponInfoModel?) {
        // Null input throws. Otherwise code, data and desc are written in that order, with data
        // nested through its own adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("code")
            intAdapter.toJson(writer, value.code)
            writer.name("data")
            dedicatedDataModelAdapter.toJson(writer, value.data)
            writer.name("desc")
            stringAdapter.toJson(writer, value.desc)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DedicatedCouponInfoModel)"
    }
}
