/*
 * Converts JSON objects to and from SearchModel, a thirteen-property model in which only offset
 * must be non-null and every other int or string may be null. fromJson matches each key against
 * options, stores its value and clears the mask bit with the same index, and it skips keys it does
 * not know. If all thirteen keys arrived, it calls the plain constructor. Otherwise it uses a
 * cached reflective lookup to call the constructor that also takes the mask, so missing properties
 * can get defaults. toJson writes all thirteen keys in options order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SearchModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchModel>() {
    /**
     * Indexes 0 to 12 here match the when branches and the mask bits 0x1 to 0x1000. Adding a key
     * means a new branch, a new bit, a new constructor parameter and a new expected mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "limit", "keyword",
        "section", "status", "order", "book_tag", "group_id", "class_id", "subclass_id", "free", "words",
        "update")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "offset")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "limit")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "keyword")
    /**
     * Caches the mask-taking constructor after the first partial object, so later partial objects
     * skip reflection.
     */
    @Volatile
    private var constructorRef: Constructor<SearchModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchModel)"

    override fun fromJson(reader: JsonReader): SearchModel {
        var offset: Int = 0
        var limit: Int? = null
        var keyword: String? = null
        var section: Int? = null
        var status: Int? = null
        var order: Int? = null
        var bookTag: String? = null
        var groupId: String? = null
        var classId: String? = null
        var subclassId: String? = null
        var free: Int? = null
        var words: Int? = null
        var update: Int? = null
        // With all thirteen bits cleared the mask is -1 and not 0x1FFF, which is -8192; with only
        // offset and keyword sent, it ends as -6.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for offset fails here, because offset is a primitive int with no
                    // null form.
                    offset = intAdapter.fromJson(reader) ?: throw unexpectedNull("offset",
                        "offset", reader)
                    mask = mask and 1.inv() }
                1 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv() }
                2 -> {
                    // Nullable fields keep an explicit JSON null and still clear their bit, so
                    // null and absent lead to different results: null stays null, while absent is
                    // left to the constructor's defaults.
                    keyword = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv() }
                3 -> {
                    section = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv() }
                4 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv() }
                5 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv() }
                6 -> {
                    bookTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv() }
                7 -> {
                    groupId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv() }
                8 -> {
                    classId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv() }
                9 -> {
                    subclassId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv() }
                10 -> {
                    free = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x400.inv() }
                11 -> {
                    words = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x800.inv() }
                12 -> {
                    update = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv() }
                -1 -> {
                    // Keys outside options give -1 and are skipped together with their values, so
                    // extra fields neither fail nor touch the mask.
                    reader.skipName()
                    reader.skipValue() }
            }
        }
        reader.endObject()
        return if (mask == -8192) {
            // All parameters present, we can use the direct constructor.
            SearchModel(
                offset,
                limit,
                keyword,
                section,
                status,
                order,
                bookTag,
                groupId,
                classId,
                subclassId,
                free,
                words,
                update
            )
        } else {
            // Reflectively invoke the synthetic constructor when some parameters are absent.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                SearchModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The parameter types above must match SearchModel's constructor order and
                    // nullability, with a primitive int for offset and a boxed Integer for each
                    // nullable int. Otherwise getDeclaredConstructor throws on the first partial
                    // object.
                    constructorRef = it }
            // The nulls stand in each slot whose bit is still set, where the constructor may
            // replace them with defaults; the final null fills the marker parameter.
            localConstructor.newInstance(offset, limit, keyword, section, status, order, bookTag,
                groupId, classId, subclassId, free, words, update, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties are still named here, so a null value reaches the writer as null
        // instead of being dropped by this method.
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, value.keyword)
        writer.name("section")
        nullableIntAdapter.toJson(writer, value.section)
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
