/*
 * Reads and writes PlaceholderListModel as a JSON object with one key, list. fromJson records in a
 * bitmask whether list appeared. If it did, the primary constructor is called. Otherwise a
 * reflected constructor that applies defaults is looked up once, cached in a volatile field and
 * passed the mask, so the Kotlin default empty list applies. toJson always writes the list key.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class PlaceholderListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceholderListModel>() {
    /**
     * Volatile, so a constructor found on one thread is visible to others; two threads racing here
     * only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PlaceholderListModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfBookNameModelAdapter: JsonAdapter<List<BookNameModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                BookNameModel::class.java
            ),
            emptySet(), "list"
        )

    override fun fromJson(reader: JsonReader): PlaceholderListModel {
        var list: List<BookNameModel>? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for list throws rather than falling back to the default.
                    list = listOfBookNameModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "list", "list", reader
                    )
                    // Clearing bit 0 turns -1 into 0xfffffffe, the exact value checked after the
                    // loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xfffffffe.toInt()) {
            PlaceholderListModel(
                list = list as List<BookNameModel>
            )
        } else {
            // Some properties are missing: use the synthetic constructor that applies defaults
            val localConstructor = this.constructorRef
                ?: PlaceholderListModel::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // With bit 0 still set, the constructor ignores the null list and uses emptyList();
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(
                list,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaceholderListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfBookNameModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PlaceholderListModel)"
    }
}
