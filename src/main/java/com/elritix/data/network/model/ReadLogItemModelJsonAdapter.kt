/*
 * Reads and writes ReadLogItemModel JSON while keeping the model's declared defaults. fromJson
 * records in a bitmask which of the nine keys appeared. When all nine appeared, it calls the
 * ordinary constructor. Otherwise it hands the mask to Kotlin's default-argument constructor,
 * which is found by reflection once and kept in constructorRef, so absent fields take their
 * defaults. toJson writes the nine fields in a fixed key order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

class ReadLogItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadLogItemModel>() {

    @Volatile
    private var constructorRef: Constructor<ReadLogItemModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "book_name",
        "chapter_id",
        "chapter_title",
        "chapter_code",
        "position",
        "readtime",
        "book_cover",
        "section_id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "readTime")
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

    override fun fromJson(reader: JsonReader): ReadLogItemModel {
        // The number locals start at 0 rather than null because newInstance cannot unbox null into
        // an int or long parameter. Whenever the matching mask bit is still set, the constructor
        // ignores this placeholder.
        var bookId: Int? = 0
        var bookName: String? = null
        var chapterId: Int? = 0
        var chapterTitle: String? = null
        var chapterCode: Int? = 0
        var position: Int? = 0
        var readTime: Long? = 0L
        var bookCover: ImageModel? = null
        var sectionId: Int? = 0

        // The mask starts with every bit set, and each key read clears its own bit, from bit 0 for
        // book_id up to bit 8 for section_id. A bit that is still set tells the default-argument
        // constructor to use that property's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("chapterId", "chapter_id", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    chapterTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("chapterTitle", "chapter_title", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    chapterCode = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("chapterCode", "chapter_code", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    position = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("position", "position", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    readTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("readTime", "readtime", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // bookCover is the only field that accepts JSON null. Reading it still clears
                    // bit 7, so an explicit null is kept as the value instead of falling back to
                    // the default.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and 0x100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffe00 is -1 with its low nine bits cleared, which means every key was seen and
        // passed its null check, so the !! and as casts cannot fail. Example: JSON with only
        // book_id and readtime leaves bits 1 to 5, 7 and 8 set, so the else branch runs.
        return if (mask == 0xfffffe00.toInt()) {
            ReadLogItemModel(
                bookId!!,
                bookName as String,
                chapterId!!,
                chapterTitle as String,
                chapterCode!!,
                position!!,
                readTime!!,
                bookCover,
                sectionId!!
            )
        } else {
            // The parameter list mirrors the nine properties in declaration order, followed by the
            // Int mask and the DefaultConstructorMarker that Kotlin adds for default arguments. It
            // must match the data class exactly.
            val constructor = constructorRef ?: ReadLogItemModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                ImageModel::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // bookName and chapterTitle may still be null here. Their mask bits stay set in that
            // case, so the constructor uses their declared empty-string defaults instead.
            constructor.newInstance(
                bookId,
                bookName,
                chapterId,
                chapterTitle,
                chapterCode,
                position,
                readTime,
                bookCover,
                sectionId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReadLogItemModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("chapter_code")
        intAdapter.toJson(writer, value.chapterCode)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("readtime")
        longAdapter.toJson(writer, value.readTime)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReadLogItemModel)"
}
