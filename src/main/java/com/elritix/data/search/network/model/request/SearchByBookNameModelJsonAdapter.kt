/*
 * Converts SearchByBookNameModel to and from a JSON object with the keys offset, limit, book_name
 * and section. fromJson finds each key's index in options, reads the value with a delegate adapter
 * and clears that key's bit in mask0. When the object closes, the mask decides how the model is
 * built: the plain constructor if all four keys appeared, otherwise the Kotlin defaults
 * constructor by reflection, so that absent keys keep the model's declared defaults.
 */
package com.elritix.data.search.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SearchByBookNameModel].
 */
public class SearchByBookNameModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchByBookNameModel>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "limit",
        "book_name", "section")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "offset")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "limit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bookName")

    @Volatile
    private var constructorRef: Constructor<SearchByBookNameModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SearchByBookNameModel"})"

    public override fun fromJson(reader: JsonReader): SearchByBookNameModel {
        // Starts at 0, not null, because the reflective path passes it to a primitive int
        // parameter, which cannot take null. The constructor ignores the value while its mask bit
        // is still set.
        var offset: Int? = 0
        var limit: Int? = null
        var bookName: String? = null
        var section: Int? = null
        // All bits start set, meaning every parameter uses its default. Reading a key clears its
        // bit: offset 1, limit 2, book_name 4, section 8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    offset = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offset",
                        "offset", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so the model gets null rather
                    // than its declared default.
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    bookName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    section = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // True only when the low four bits are all clear. For {"offset":5,"book_name":"a"}, -1
        // with bits 1 and 4 cleared is 0xfffffffa, so limit and section take their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchByBookNameModel(
                offset = offset!!,
                limit = limit,
                bookName = bookName,
                section = section
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?:
            SearchByBookNameModel::class.java.getDeclaredConstructor(Int::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                // The constructor is looked up once and then cached. Threads that race here only
                // repeat the lookup.
                constructorRef = it
            }
            localConstructor.newInstance(
                offset,
                limit,
                bookName,
                section,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: SearchByBookNameModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("book_name")
        nullableStringAdapter.toJson(writer, value.bookName)
        writer.name("section")
        nullableIntAdapter.toJson(writer, value.section)
        writer.endObject()
    }
}
