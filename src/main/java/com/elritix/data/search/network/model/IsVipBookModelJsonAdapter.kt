/*
 * Converts between IsVipBookModel values and JSON objects with the keys vip_book and value_name.
 * fromJson walks the object once and matches each key against the options table by index. It
 * builds the model only after endObject. toJson writes the same two keys in a fixed order through
 * int and string adapters that are created once from the Moshi instance.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class IsVipBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IsVipBookModel>() {

    /**
     * The order here sets the index that selectName returns: 0 for vip_book, 1 for value_name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vip_book", "value_name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "vipBook")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "valueName")

    override fun fromJson(reader: JsonReader): IsVipBookModel {
        var vipBook: Int? = null
        var valueName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vipBook = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "vipBook", "vip_book", reader
                    )
                }
                1 -> {
                    valueName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "valueName", "value_name", reader
                    )
                }
                -1 -> {
                    // An unknown key returns -1, and skipping both its name and its value leaves
                    // the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties are required: a key that never appeared leaves its local null, so
        // missingProperty throws, while an explicit JSON null has already thrown unexpectedNull
        // inside the loop.
        return IsVipBookModel(
            vipBook = vipBook ?: throw JsonUtil.missingProperty("vipBook", "vip_book", reader),
            valueName = valueName ?: throw JsonUtil.missingProperty("valueName", "value_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IsVipBookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vip_book")
        intAdapter.toJson(writer, value_.vipBook)
        writer.name("value_name")
        stringAdapter.toJson(writer, value_.valueName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IsVipBookModel)"
    }
}
