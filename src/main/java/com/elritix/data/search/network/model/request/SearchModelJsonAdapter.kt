/*
 * Converts SearchModel to and from a JSON object with fourteen keys, from offset through update,
 * several of them snake_case names for camelCase properties. fromJson finds each key's index in
 * options, reads the value with one of three delegate adapters and clears one bit of mask0 per
 * key. After the object closes, the mask decides between the plain constructor, used when every
 * key appeared, and the Kotlin defaults constructor called by reflection, which fills in the
 * declared default for each key that never appeared. toJson writes all fourteen keys in the same
 * fixed order, and the cached constructor is the only state kept between calls.
 */
package com.elritix.data.search.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SearchModel].
 */
public class SearchModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchModel>() {
    /**
     * selectName returns a key's index in this list, and fromJson ties index n to the mask bit 1
     * shl n. Reordering these names without changing the branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "limit",
        "keyword", "section", "is_vip_book", "status", "order", "book_tag", "group_id", "class_id",
        "subclass_id", "free", "words", "update")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "offset")

    /**
     * A single nullable Int adapter serves limit, isVipBook, status, order, free, words and
     * update. The nullable String adapter is shared the same way by the String fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "limit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "keyword")

    @Volatile
    private var constructorRef: Constructor<SearchModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SearchModel"})"

    public override fun fromJson(reader: JsonReader): SearchModel {
        // Starts at 0 because the reflective call passes it to a primitive int slot, where null
        // cannot be unboxed. The constructor ignores it whenever the offset bit is still set.
        var offset: Int? = 0
        var limit: Int? = null
        var keyword: String? = null
        var section: String? = null
        var isVipBook: Int? = null
        var status: Int? = null
        var order: Int? = null
        var bookTag: String? = null
        var groupId: String? = null
        var classId: String? = null
        var subclassId: String? = null
        var free: Int? = null
        var words: Int? = null
        var update: Int? = null
        // Starts with every bit set, meaning each parameter uses its default. Only bits 0 to 13
        // are ever cleared, one for each key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped. A key that appears twice is read again, so
            // the later value wins, and its bit was already cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // offset maps to a non-null Int, so a JSON null here fails the whole parse
                    // instead of falling back to a default.
                    offset = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("offset",
                        "offset", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // An explicit null clears the bit, so the model receives null rather than its
                    // declared default. The other nullable branches behave the same way.
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    keyword = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    section = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    isVipBook = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    bookTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    groupId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    classId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    subclassId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    free = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    words = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    update = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (8192.inv())
                }
            }
        }
        reader.endObject()
        // 0xffffc000 has exactly the low fourteen bits clear. For {"offset":0,"keyword":"a"},
        // clearing bits 1 and 4 gives 0xfffffffa, so the reflective path runs and the twelve other
        // properties take their defaults.
        return if (mask0 == 0xffffc000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchModel(
                offset = offset!!,
                limit = limit,
                keyword = keyword,
                section = section,
                isVipBook = isVipBook,
                status = status,
                order = order,
                bookTag = bookTag,
                groupId = groupId,
                classId = classId,
                subclassId = subclassId,
                free = free,
                words = words,
                update = update
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?: SearchModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                // A race between threads can only repeat the lookup, because each thread stores an
                // equivalent constructor.
                constructorRef = it
            }
            // The arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter. Values in slots whose bit is still set are replaced by the
            // defaults.
            localConstructor.newInstance(
                offset,
                limit,
                keyword,
                section,
                isVipBook,
                status,
                order,
                bookTag,
                groupId,
                classId,
                subclassId,
                free,
                words,
                update,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: SearchModel?) {
        // A null model is rejected here, so callers that need to write null must wrap this
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones, which go through the nullable adapters.
        // Whether a null key actually appears depends on the writer's null handling.
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, value.keyword)
        writer.name("section")
        nullableStringAdapter.toJson(writer, value.section)
        writer.name("is_vip_book")
        nullableIntAdapter.toJson(writer, value.isVipBook)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value.order)
        writer.name("book_tag")
        nullableStringAdapter.toJson(writer, value.bookTag)
        writer.name("group_id")
        nullableStringAdapter.toJson(writer, value.groupId)
        writer.name("class_id")
        nullableStringAdapter.toJson(writer, value.classId)
        writer.name("subclass_id")
        nullableStringAdapter.toJson(writer, value.subclassId)
        writer.name("free")
        nullableIntAdapter.toJson(writer, value.free)
        writer.name("words")
        nullableIntAdapter.toJson(writer, value.words)
        writer.name("update")
        nullableIntAdapter.toJson(writer, value.update)
        writer.endObject()
    }
}
