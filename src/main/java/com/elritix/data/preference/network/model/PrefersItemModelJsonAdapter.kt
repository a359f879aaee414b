/*
 * Reads and writes PrefersItemModel as a JSON object with tag_value and tag_type, both handled by
 * one shared String adapter. Each key read clears one mask bit. When both keys are read, the
 * constructor is called directly; otherwise the cached Kotlin defaults constructor fills the
 * missing ones with empty strings.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

internal class PrefersItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrefersItemModel>() {

    /**
     * Cached after its first lookup; concurrent first calls may each look it up, and the values
     * they store are equal.
     */
    @Volatile
    private var constructorRef: Constructor<PrefersItemModel>? = null

    private val options = JsonReader.Options.of(
        "tag_value",
        "tag_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tagValue")

    override fun fromJson(reader: JsonReader): PrefersItemModel {
        reader.beginObject()
        var tagValue: String? = null
        var tagType: String? = null
        // Each bit still set marks a parameter that was not read and takes its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either key throws, so null never reaches the direct
                    // constructor call.
                    tagValue = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "tagValue", "tag_value", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    tagType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "tagType", "tag_type", reader)
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With two keys, -1 with bits 0 and 1 cleared is -4. An object with only tag_value gives
        // -2, so tag_type comes from its default.
        if (mask == -4) {
            // All parameters were read, call the constructor directly
            return PrefersItemModel(
                    tagValue = tagValue as String,
                    tagType = tagType as String
            )
        } else {
            // Call the synthetic defaults constructor reflectively
            val localConstructor: Constructor<PrefersItemModel> = this.constructorRef
                    ?: PrefersItemModel::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The values go in declaration order, then the mask, then null for the parameter typed
            // DEFAULT_CONSTRUCTOR_MARKER.
            return localConstructor.newInstance(
                    tagValue,
                    tagType,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrefersItemModel?) {
        // Null input throws; the adapter must be wrapped with nullSafe to accept it.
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrefersItemModel)"
    }
}
