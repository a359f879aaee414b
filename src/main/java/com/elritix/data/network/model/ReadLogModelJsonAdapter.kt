/*
 * Reads and writes ReadLogModel JSON over five keys, using the same present-key bitmask scheme as
 * the item adapter. A complete object goes straight to the primary constructor. A partial one goes
 * through Kotlin's default-argument constructor, which is looked up by reflection once and cached.
 * toJson writes all five keys in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class ReadLogModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadLogModel>() {

    @Volatile
    private var constructorRef: Constructor<ReadLogModel>? = null

    /**
     * A key's position in this list is both the index selectName returns and the bit number
     * cleared in mask, so reordering the list shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "chapter_id",
        "chapter_title",
        "position",
        "readtime"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chapterTitle")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "readTime")

    override fun fromJson(reader: JsonReader): ReadLogModel {
        // The number locals start at 0 so newInstance can unbox them even when their key is
        // absent. When chapter_title is missing, chapterTitle's null is never used because bit 2
        // stays set and selects the default.
        var bookId: Int? = 0
        var chapterId: Int? = 0
        var chapterTitle: String? = null
        var position: Int? = 0
        var readTime: Long? = 0L

        // Each branch below clears bit n for option n. None of the five fields accepts JSON null:
        // a null throws before its bit is cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("chapterId", "chapter_id", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    chapterTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("chapterTitle", "chapter_title", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    position = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("position", "position", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    readTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("readTime", "readtime", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 means bits 0 to 4 are all cleared. Example: {"book_id":7,"position":3} clears
        // bits 0 and 3 and leaves the mask at 0xfffffff6, so chapter_id, chapter_title and
        // readtime take their defaults through the reflective path.
        return if (mask == 0xffffffe0.toInt()) {
            ReadLogModel(
                bookId!!,
                chapterId!!,
                chapterTitle as String,
                position!!,
                readTime!!
            )
        } else {
            // The parameter types are the five properties in order, then the Int mask and
            // DefaultConstructorMarker. The call below passes null for the marker.
            val constructor = constructorRef ?: ReadLogModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            constructor.newInstance(
                bookId,
                chapterId,
                chapterTitle,
                position,
                readTime,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReadLogModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("readtime")
        longAdapter.toJson(writer, value.readTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReadLogModel)"
}
