/*
 * Converts HistoryCloudSave to and from a JSON object whose only known key, books, holds a
 * nullable string array bound to the property save. Bit 0 of a mask records whether books was
 * read. A present key, even with a null value, builds the object directly. An absent key goes
 * through a cached reflective constructor, so save keeps its default. toJson always names books.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class HistoryCloudSaveJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryCloudSave>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "books"
    )

    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        JsonUtil.GenericArrayTypeImpl(String::class.java), emptySet(),
        "save"
    )

    /**
     * Reused after the first object that lacks books; only that path reads it.
     */
    @Volatile
    private var constructorRef: Constructor<HistoryCloudSave>? = null

    override fun fromJson(reader: JsonReader): HistoryCloudSave? {
        var save: Array<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted and still clears bit 0, which leaves mask0 at
                    // 0xFFFFFFFE.
                    save = nullableArrayOfStringAdapter.fromJson(reader).also { mask0 = mask0 and 0xFFFFFFFE.toInt() }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters present
            HistoryCloudSave(
                save = save
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef
                ?: HistoryCloudSave::class.java.getDeclaredConstructor(
                    Array<String>::class.java, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Passes save (null when the key was absent), the mask -1 whose bit 0 asks for the
            // default, and a null marker.
            constructor.newInstance(
                save, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, historyCloudSave: HistoryCloudSave?) {
        if (historyCloudSave == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("books")
        nullableArrayOfStringAdapter.toJson(writer, historyCloudSave.save)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("HistoryCloudSave").append(')')
        }
    }
}
