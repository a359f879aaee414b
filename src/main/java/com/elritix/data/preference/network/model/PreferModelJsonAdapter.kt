/*
 * Reads and writes PreferModel as a JSON object with class_id, class_name and is_checked. Each key
 * read clears its mask bit. A fully read object goes to the normal constructor, and a partial one
 * goes through the cached Kotlin defaults constructor. toJson writes all three keys every time.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

internal class PreferModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferModel>() {

    /**
     * Looked up once, on the first object that lacks a key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<PreferModel>? = null

    private val options = JsonReader.Options.of(
        "class_id",
        "class_name",
        "is_checked")

    /**
     * Shared by class_id and is_checked.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "classId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "className")

    override fun fromJson(reader: JsonReader): PreferModel {
        var classId: Int = 0
        var className: String? = null
        var isChecked: Int = 0
        // Each bit still set marks a parameter that was not read and takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws here instead of using the
                    // default.
                    classId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "classId", "class_id", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    className = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "className", "class_name", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    isChecked = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "isChecked", "is_checked", reader)
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    // Unrecognised keys are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With three keys, the fully read mask is -1 with bits 0 to 2 cleared, which is -8. A
        // missing class_name alone leaves bit 1 set, giving -6, and the defaults constructor then
        // supplies the empty string.
        if (mask == -8) {
            // All parameters were read, call the constructor directly
            return PreferModel(
                    classId = classId,
                    className = className as String,
                    isChecked = isChecked
            )
        } else {
            // Call the synthetic defaults constructor reflectively
            val localConstructor: Constructor<PreferModel> = this.constructorRef
                    ?: PreferModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The argument order matches the getDeclaredConstructor lookup: the three values, the
            // Int mask, then null for the marker.
            return localConstructor.newInstance(
                    classId,
                    className,
                    isChecked,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PreferModel?) {
        // Null input throws; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("class_id")
        intAdapter.toJson(writer, value.classId)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("is_checked")
        intAdapter.toJson(writer, value.isChecked)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PreferModel)"
    }
}
