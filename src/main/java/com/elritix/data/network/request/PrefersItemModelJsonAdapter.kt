/*
 * Reads and writes PrefersItemModel as a JSON object with tag_value and tag_type, skipping any
 * other key. fromJson rejects an explicit null for either key but allows a key to be absent, and
 * it tracks which keys were present in a two-bit mask. A complete object goes to the public
 * constructor. A partial one goes through the Kotlin defaults constructor, which is looked up by
 * reflection on first use and cached in constructorRef.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrefersItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrefersItemModel>() {
    private val options = JsonReader.Options.of("tag_value", "tag_type")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "tagValue")

    @Volatile
    private var constructorRef: Constructor<PrefersItemModel>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PrefersItemModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PrefersItemModel {
        var tagValue: String? = null
        var tagType: String? = null
        // Bit 0 is cleared for tag_value and bit 1 for tag_type, so reading both leaves
        // 0xfffffffc. Example: {"tag_type":"x"} leaves 0xfffffffe, and the set bit 0 makes
        // tagValue take its default empty string.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tagValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tagValue", "tag_value", reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    tagType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tagType", "tag_type", reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was read: call the constructor directly, otherwise let the defaults constructor fill the gaps
        if (_mask == 0xfffffffc.toInt()) {
            return PrefersItemModel(
                tagValue as String,
                tagType as String
            )
        } else {
            // A null tagValue or tagType may be passed because any parameter whose mask bit is set
            // is replaced by its default; the trailing null fills the marker parameter, which only
            // tells this signature apart.
            val localConstructor: Constructor<PrefersItemModel> = this.constructorRef ?:
            PrefersItemModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                tagValue,
                tagType,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrefersItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_value")
        stringAdapter.toJson(writer, value.tagValue)
        writer.name("tag_type")
        stringAdapter.toJson(writer, value.tagType)
        writer.endObject()
    }
}
