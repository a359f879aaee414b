/*
 * Converts FirstBuyModel to and from a JSON object with the keys title, icon and subscript, all
 * handled by one shared string adapter. fromJson fills locals and clears one bit of a mask per key
 * read. When all three keys were read, it calls the constructor directly. Otherwise it
 * reflectively calls the constructor that takes the three values plus that mask and a marker, so
 * the absent parameters fall back to their defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [FirstBuyModel]
 */
class FirstBuyModelJsonAdapter(moshi: Moshi) : JsonAdapter<FirstBuyModel>() {

    /**
     * The position of each name here is the index that selectName returns, so it must stay in step
     * with the numbered branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "icon", "subscript")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Caches the reflective constructor after the first partial object is read. Concurrent first
     * calls may each look it up, and the last assignment is kept.
     */
    @Volatile private var lastConstructor: Constructor<FirstBuyModel>? = null

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("FirstBuyModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FirstBuyModel {
        reader.beginObject()

        var title: String? = null
        var icon: String? = null
        var subscript: String? = null

        // Starts with every bit set, and each key read clears its own bit: title is bit 0, icon
        // bit 1 and subscript bit 2. A repeated key clears the same bit again and overwrites the
        // value.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are dropped together with their values, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, unlike an absent key, which leaves that
                    // parameter to its default.
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "icon",
                        "icon",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subscript = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "subscript",
                        "subscript",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: reading all three keys clears bits 0 to 2, giving 0xfffffff8. If subscript is
        // missing, the mask stays 0xfffffffc and the else branch runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            FirstBuyModel(
                title = title as String,
                icon = icon as String,
                subscript = subscript as String
            )
        } else {
            val localConstructor: Constructor<FirstBuyModel> =
                this.lastConstructor ?: FirstBuyModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.lastConstructor = it }
            localConstructor.newInstance(
                title,
                icon,
                subscript,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FirstBuyModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("subscript")
        stringAdapter.toJson(writer, value_.subscript)
        writer.endObject()
    }
}
