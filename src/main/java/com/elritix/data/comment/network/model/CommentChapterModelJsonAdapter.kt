/*
 * Reads and writes CommentChapterModel JSON with Moshi. fromJson clears mask bits 0 to 2 as
 * chapter_id, book_id and chapter_title are read. It builds the model directly when all three are
 * present, and otherwise goes through the cached Kotlin defaults constructor so that missing keys
 * take their defaults. toJson writes the keys in options order.
 */
package com.elritix.data.comment.network.model

import androidx.appcompat.widget.r_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

internal class CommentChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentChapterModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("chapter_id", "book_id", "chapter_title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(CommentChapterModel)"

    @Volatile
    private var constructorRef: Constructor<CommentChapterModel>? = null

    override fun fromJson(reader: JsonReader): CommentChapterModel {
        var id: Int? = 0
        var bookId: Int? = 0
        var title: String? = null
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and a later duplicate overwrites the
            // earlier one. A JSON null for any of the three keys throws.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("id", "chapter_id", reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    bookId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("title", "chapter_title", reader)
                    mask = mask and (1 shl 2).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFF8 is -1 with bits 0 to 2 cleared, so all three keys were read and the casts
        // hold.
        return if (mask == 0xFFFFFFF8.toInt()) {
            CommentChapterModel(
                id = id as Int,
                bookId = bookId as Int,
                title = title as String
            )
        } else {
            // Example: {"chapter_id":4} leaves mask 0xFFFFFFFE. Bits 1 and 2 stay set, so bookId
            // becomes 0 and title the empty string, while id is 4. The mask goes in the extra Int
            // slot and null in the marker slot.
            val constructor = constructorRef
                ?: CommentChapterModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            constructor.newInstance(
                id, bookId, title, Integer(
                    mask
                ), null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null. book_id and chapter_title are passed to
     * r_2.e, so writer.name is called directly only for chapter_id.
     */
    override fun toJson(writer: JsonWriter, value: CommentChapterModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("chapter_id")
        r_2.e(
            value.id,
            intAdapter,
            writer,
            "book_id"
        )
        r_2.e(
            value.bookId,
            intAdapter,
            writer,
            "chapter_title"
        )
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
