/*
 * Converts JSON objects to and from SearchByBookNameModel, mapping offset, limit, book_name and
 * section to its properties. Only offset must be non-null; the other three accept JSON null.
 * fromJson clears one mask bit per key it sees. It builds the model directly when all four keys
 * appeared, and otherwise through a reflectively found constructor that applies any declared
 * defaults for the unseen keys.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SearchByBookNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchByBookNameModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "limit", "book_name", "section")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "offset")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "limit")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "bookName")
    @Volatile
    private var constructorRef: Constructor<SearchByBookNameModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchByBookNameModel)"

    override fun fromJson(reader: JsonReader): SearchByBookNameModel {
        // This 0 is only a placeholder: the direct constructor runs only after offset was read,
        // and otherwise 0 is passed with bit 0 still set, which leaves offset to the mask-taking
        // constructor.
        var offset: Int = 0
        var limit: Int? = null
        var bookName: String? = null
        var section: Int? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offset = intAdapter.fromJson(reader) ?: throw unexpectedNull("offset",
                        "offset", reader)
                    mask = mask and 1.inv() }
                1 -> {
                    // An explicit null is kept and still clears the bit, so "limit": null yields
                    // null, while a missing limit is left to the constructor's default handling.
                    limit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv() }
                2 -> {
                    bookName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv() }
                3 -> {
                    section = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue() }
            }
        }
        reader.endObject()
        // Example: a body with only book_name clears just bit 2, giving mask -5 rather than -16,
        // so the reflective branch runs.
        return if (mask == -16) {
            // All parameters present, we can use the direct constructor.
            SearchByBookNameModel(
                offset,
                limit,
                bookName,
                section
            )
        } else {
            // Reflectively invoke the synthetic constructor when some parameters are absent.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                SearchByBookNameModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The result is stored in the volatile field so later calls skip the lookup;
                    // concurrent first calls may each look it up, and the last write stays.
                    constructorRef = it }
            localConstructor.newInstance(offset, limit, bookName, section, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchByBookNameModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        // A null limit is passed to the writer as null; whether the key then appears depends on
        // the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("book_name")
        nullableStringAdapter.toJson(writer, value.bookName)
        writer.name("section")
        nullableIntAdapter.toJson(writer, value.section)
        writer.endObject()
    }
}
