/*
 * Reads and writes CommentBookModel JSON with Moshi. fromJson matches keys by index against
 * options and clears one mask bit per key it sees. When all six keys were read it calls the
 * primary constructor. Otherwise it uses the Kotlin defaults constructor, found once by reflection
 * and cached, so missing keys take their declared defaults. toJson writes the fields back in the
 * same key order.
 */
package com.elritix.data.comment.network.model

import androidx.appcompat.widget.r_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

internal class CommentBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentBookModel>() {

    /**
     * The key order here fixes the indices selectName returns, and both the when branches and the
     * mask bits depend on them, so reordering must change all three together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("book_id", "book_name", "book_status", "class_name", "book_words", "book_cover")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    override fun toString(): String = "GeneratedJsonAdapter(CommentBookModel)"

    @Volatile
    private var constructorRef: Constructor<CommentBookModel>? = null

    override fun fromJson(reader: JsonReader): CommentBookModel {
        var bookId: Int? = 0
        var bookName: String? = null
        var bookStatus: Int? = 0
        var className: String? = null
        var bookWords: Int? = 0
        var cover: ImageModel? = null
        // All 32 bits start set, and bit n is cleared when key n is read. The initial local values
        // are only placeholders for fields whose bit stays set.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value. An explicit JSON null for any field
            // except cover throws through unexpectedNull.
            when (reader.selectName(options)) {
                0 -> {
                    bookId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    bookStatus = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bookStatus", "book_status", reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    className = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("className", "class_name", reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    bookWords = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bookWords", "book_words", reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    // Cover keeps whatever the image adapter returns, null included, and still
                    // clears bit 5.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }

                -1 -> {
                    // Keys not in options give -1 and are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFC0 is -1 with the low six bits cleared, which means every key was present, so
        // the non-null casts hold.
        return if (mask == 0xFFFFFFC0.toInt()) {
            CommentBookModel(
                bookId = bookId as Int,
                bookName = bookName as String,
                bookStatus = bookStatus as Int,
                className = className as String,
                bookWords = bookWords as Int,
                cover = cover
            )
        } else {
            // Example: JSON with only book_id and book_name leaves mask 0xFFFFFFFC. Bits 2 to 5
            // stay set, so bookStatus, className, bookWords and cover get 0, an empty string, 0
            // and null. The trailing Int parameter takes the mask, and the marker slot gets null.
            val constructor = constructorRef
                ?: CommentBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ImageModel::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            constructor.newInstance(
                bookId, bookName, bookStatus, className, bookWords, cover, Integer(
                    mask
                ), null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null. The keys book_name, class_name and
     * book_cover are handed to r_2.e rather than named here, so writer.name is called directly
     * only for the three int keys.
     */
    override fun toJson(writer: JsonWriter, value: CommentBookModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("book_id")
        r_2.e(
            value.bookId,
            intAdapter,
            writer,
            "book_name"
        )
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_status")
        r_2.e(
            value.bookStatus,
            intAdapter,
            writer,
            "class_name"
        )
        stringAdapter.toJson(writer, value.className)
        writer.name("book_words")
        r_2.e(
            value.bookWords,
            intAdapter,
            writer,
            "book_cover"
        )
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.endObject()
    }
}
