/*
 * Reads and writes DedicatedBookModel as a JSON object with five snake_case keys, sharing one
 * String adapter for the three text fields. fromJson fills nullable locals from whichever keys
 * appear and rejects explicit JSON nulls. It then requires the four fields without defaults. Only
 * bookScore is tracked in the bitmask, and its absence routes construction through the cached
 * default-arguments constructor. toJson writes all five keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DedicatedBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DedicatedBookModel>() {
    /**
     * Positions 0 to 4 are the indexes tested by the when branches in fromJson, so reordering this
     * list requires reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_cover",
        "book_id",
        "book_name",
        "subclass_name",
        "book_score"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bookCover"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "bookId"
    )
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType,
        emptySet(),
        "bookScore"
    )
    @Volatile
    private var constructorRef: Constructor<DedicatedBookModel>? = null

    override fun fromJson(reader: JsonReader): DedicatedBookModel {
        var mask0 = -1
        var bookCover: String? = null
        var bookId: Int? = null
        var bookName: String? = null
        var subclassName: String? = null
        // Seeded with 0F so the local is never null. On the default-constructor path this value
        // sits in args[4], but bit 4 of the mask makes the constructor use the declared default
        // instead.
        var bookScore: Float? = 0F
        reader.beginObject()
        // A repeated key overwrites the value read earlier, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields clear no mask bit. Their absence is caught after the loop by
                // missingProperty, not filled by a default.
                0 -> {
                    bookCover = stringAdapter.fromJson(reader)
                    if (bookCover == null) {
                        throw Util.unexpectedNull("bookCover", "book_cover", reader)
                    }
                }
                1 -> {
                    bookId = intAdapter.fromJson(reader)
                    if (bookId == null) {
                        throw Util.unexpectedNull("bookId", "book_id", reader)
                    }
                }
                2 -> {
                    bookName = stringAdapter.fromJson(reader)
                    if (bookName == null) {
                        throw Util.unexpectedNull("bookName", "book_name", reader)
                    }
                }
                3 -> {
                    subclassName = stringAdapter.fromJson(reader)
                    if (subclassName == null) {
                        throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                    }
                }
                4 -> {
                    bookScore = floatAdapter.fromJson(reader)
                    if (bookScore == null) {
                        throw Util.unexpectedNull("bookScore", "book_score", reader)
                    }
                    // Clears bit 4 (value 16), the bit for the fifth parameter, to mark bookScore
                    // as supplied: -1 and -17 leaves -17.
                    mask0 = mask0 and -17
                }
            }
        }
        reader.endObject()
        val result: DedicatedBookModel
        // -17 means book_score was read. The required fields are checked in constructor order, so
        // when several are missing the error names the first, bookCover before bookId.
        if (mask0 == -17) {
            if (bookCover == null) {
                throw Util.missingProperty("bookCover", "book_cover", reader)
            }
            if (bookId == null) {
                throw Util.missingProperty("bookId", "book_id", reader)
            }
            val bookIdValue = bookId.toInt()
            if (bookName == null) {
                throw Util.missingProperty("bookName", "book_name", reader)
            } else if (subclassName == null) {
                throw Util.missingProperty("subclassName", "subclass_name", reader)
            } else {
                // bookScore!! holds because this branch is reached only after case 4 stored a
                // non-null score.
                result = DedicatedBookModel(bookCover, bookIdValue, bookName, subclassName, bookScore!!)
            }
        } else {
            // The score was absent, so the synthetic default-arguments constructor is used.
            var localConstructor: Constructor<DedicatedBookModel>? = constructorRef
            if (localConstructor == null) {
                // The parameter types must match the data class fields in order, followed by the
                // Int mask and the marker type. Adding or reordering fields changes this list.
                localConstructor = DedicatedBookModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Seven slots: the five constructor parameters, the mask, and the marker parameter,
            // which is passed as null.
            val args: Array<Any?> = arrayOfNulls(7)
            if (bookCover == null) {
                throw Util.missingProperty("bookCover", "book_cover", reader)
            }
            args[0] = bookCover
            if (bookId == null) {
                throw Util.missingProperty("bookId", "book_id", reader)
            }
            args[1] = bookId
            if (bookName == null) {
                throw Util.missingProperty("bookName", "book_name", reader)
            }
            args[2] = bookName
            if (subclassName == null) {
                throw Util.missingProperty("subclassName", "subclass_name", reader)
            }
            args[3] = subclassName
            args[4] = bookScore
            // The mask is still -1 here. Only bit 4 has an effect, because bookScore is the only
            // parameter with a default, so the four required values pass through unchanged.
            args[5] = mask0
            args[6] = null
            result = localConstructor.newInstance(*args)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: DedicatedBookModel?) {
        if (value == null) {
            // A null value throws instead of writing JSON null. Callers that need null output wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("book_cover")
            stringAdapter.toJson(writer, value.bookCover)
            writer.name("book_id")
            intAdapter.toJson(writer, value.bookId)
            writer.name("book_name")
            stringAdapter.toJson(writer, value.bookName)
            writer.name("subclass_name")
            stringAdapter.toJson(writer, value.subclassName)
            writer.name("book_score")
            floatAdapter.toJson(writer, value.bookScore)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DedicatedBookModel)"
    }
}
