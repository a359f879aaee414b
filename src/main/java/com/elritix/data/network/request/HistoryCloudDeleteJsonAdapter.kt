/*
 * Converts HistoryCloudDelete, whose property del is a nullable string array, to and from a JSON
 * object that stores del under the key book_id. fromJson records in bit 0 of a mask whether that
 * key appeared. If it did, the value read, null included, goes straight to the constructor.
 * Otherwise a cached reflective constructor is used, so del takes its default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class HistoryCloudDeleteJsonAdapter(moshi: Moshi) : JsonAdapter<HistoryCloudDelete>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id"
    )

    /**
     * GenericArrayTypeImpl(String) stands for String[]. Because the adapter is nullable, a JSON
     * null reads as null instead of throwing.
     */
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        JsonUtil.GenericArrayTypeImpl(String::class.java), emptySet(),
        "del"
    )

    @Volatile
    private var constructorRef: Constructor<HistoryCloudDelete>? = null

    override fun fromJson(reader: JsonReader): HistoryCloudDelete? {
        var del: Array<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The bit is cleared even when the value is null, so {"book_id": null} still
                    // counts as present and builds HistoryCloudDelete(del = null).
                    del = nullableArrayOfStringAdapter.fromJson(reader).also { mask0 = mask0 and 0xFFFFFFFE.toInt() }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} leaves mask0 at -1 with bit 0 still set, so the else branch runs and del
        // gets its default.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters present
            HistoryCloudDelete(
                del = del
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef
                ?: HistoryCloudDelete::class.java.getDeclaredConstructor(
                    Array<String>::class.java, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            constructor.newInstance(
                del, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, historyCloudDelete: HistoryCloudDelete?) {
        if (historyCloudDelete == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("book_id")
        nullableArrayOfStringAdapter.toJson(writer, historyCloudDelete.del)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("HistoryCloudDelete").append(')')
        }
    }
}
