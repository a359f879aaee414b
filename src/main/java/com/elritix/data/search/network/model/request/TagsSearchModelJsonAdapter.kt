/*
 * Converts TagsSearchModel to and from a JSON object with the keys book_tags, section, offset and
 * limit, where book_tags maps to the property tags. fromJson reads each key with a delegate
 * adapter and clears that key's bit in mask0. If all four keys appeared, it calls the plain
 * constructor; otherwise it calls the Kotlin defaults constructor by reflection so absent keys
 * keep their declared defaults.
 */
package com.elritix.data.search.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [TagsSearchModel].
 */
public class TagsSearchModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagsSearchModel>() {
    /**
     * The key order here fixes the mask bits: book_tags 1, section 2, offset 4, limit 8. Unlike
     * the other search models, offset here is the third key, not the first.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_tags", "section",
        "offset", "limit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tags")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "section")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "offset")

    @Volatile
    private var constructorRef: Constructor<TagsSearchModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"TagsSearchModel"})"

    public override fun fromJson(reader: JsonReader): TagsSearchModel {
        var tags: String? = null
        var section: Int? = null
        // Set to 0 because the reflective call puts it into a primitive int parameter. When the
        // offset bit is still set, the constructor replaces it with the default.
        var offset: Int? = 0
        var limit: Int? = null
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
                    tags = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    section = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    // A JSON null for offset fails the parse, since the property is a non-null
                    // Int.
                    offset = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offset",
                        "offset", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // For {"book_tags":"a","limit":20}, clearing bits 1 and 8 from -1 gives 0xfffffff6, which
        // is not 0xfffffff0, so section and offset take their defaults through the reflective
        // constructor.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            TagsSearchModel(
                tags = tags,
                section = section,
                offset = offset!!,
                limit = limit
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?:
            TagsSearchModel::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                constructorRef = it
            }
            // The argument order follows the constructor's parameter order (tags, section, offset,
            // limit), not the order in which the keys arrived.
            localConstructor.newInstance(
                tags,
                section,
                offset,
                limit,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: TagsSearchModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in the order of options. The tags property is written under
        // the name book_tags, so reading the output back restores it.
        writer.beginObject()
        writer.name("book_tags")
        nullableStringAdapter.toJson(writer, value.tags)
        writer.name("section")
        nullableIntAdapter.toJson(writer, value.section)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.endObject()
    }
}
