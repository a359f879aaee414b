/*
 * Converts FreeBookModel to and from a JSON object with ten snake_case keys, using one adapter per
 * value type, shared among the fields of that type. fromJson reads keys in any order into nullable
 * locals and skips unknown ones. It then calls the constructor directly, without reflection,
 * because the model declares no defaults. Both a missing key and an explicit null throw for every
 * field except book_cover, which stays null. toJson writes all ten keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * GeneratedJsonAdapter for [FreeBookModel]
 */
class FreeBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeBookModel>() {

    /**
     * Indexes in this list are the numbers matched in fromJson, so reordering names here needs the
     * same change there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "book_cover",
            "book_id",
            "book_name",
            "book_score",
            "book_update",
            "class_name",
            "limit_end_time",
            "section_id",
            "subclass_id",
            "update_time"
        )

    /**
     * Nullable adapter, so a JSON null for book_cover is accepted and stored as null.
     */
    private val nullableBookCoverModelAdapter: JsonAdapter<BookCoverModel?> = moshi.adapter(
        BookCoverModel::class.java,
        emptySet(),
        "bookCover"
    )

    /**
     * Shared by book_id, section_id and subclass_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "bookId"
    )

    /**
     * Shared by book_name and class_name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bookName"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "bookScore"
    )

    /**
     * Shared by book_update, limit_end_time and update_time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "bookUpdate"
    )

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("FreeBookModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FreeBookModel {
        reader.beginObject()

        var bookCover: BookCoverModel? = null
        var bookId: Int? = null
        var bookName: String? = null
        var bookScore: Double? = null
        var bookUpdate: Long? = null
        var className: String? = null
        var limitEndTime: Long? = null
        var sectionId: Int? = null
        var subclassId: Int? = null
        var updateTime: Long? = null

        // A key that appears twice keeps its last value, since each branch simply reassigns its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check here: an explicit null and an absent key both leave bookCover
                // null.
                0 -> bookCover = nullableBookCoverModelAdapter.fromJson(reader)
                // Passes both the property name and the JSON key, along with the reader, so the
                // error can report both names at the current position.
                1 -> bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "bookId",
                    "book_id",
                    reader
                )
                2 -> bookName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "bookName",
                    "book_name",
                    reader
                )
                3 -> bookScore = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "bookScore",
                    "book_score",
                    reader
                )
                4 -> bookUpdate = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "bookUpdate",
                    "book_update",
                    reader
                )
                5 -> className = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "className",
                    "class_name",
                    reader
                )
                6 -> limitEndTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "limitEndTime",
                    "limit_end_time",
                    reader
                )
                7 -> sectionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "sectionId",
                    "section_id",
                    reader
                )
                8 -> subclassId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "subclassId",
                    "subclass_id",
                    reader
                )
                9 -> updateTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "updateTime",
                    "update_time",
                    reader
                )
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object has been read. Arguments are
        // evaluated in order, so {"book_id":1} fails on book_name, the first absent required key
        // in argument order.
        return FreeBookModel(
            bookCover = bookCover,
            bookId = bookId ?: throw JsonUtil.missingProperty("bookId", "book_id", reader),
            bookName = bookName ?: throw JsonUtil.missingProperty("bookName", "book_name", reader),
            bookScore = bookScore ?: throw JsonUtil.missingProperty("bookScore", "book_score", reader),
            bookUpdate = bookUpdate ?: throw JsonUtil.missingProperty("bookUpdate", "book_update", reader),
            className = className ?: throw JsonUtil.missingProperty("className", "class_name", reader),
            limitEndTime = limitEndTime ?: throw JsonUtil.missingProperty(
                "limitEndTime",
                "limit_end_time", reader
            ),
            sectionId = sectionId ?: throw JsonUtil.missingProperty("sectionId", "section_id", reader),
            subclassId = subclassId ?: throw JsonUtil.missingProperty("subclassId", "subclass_id", reader),
            updateTime = updateTime ?: throw JsonUtil.missingProperty("updateTime", "update_time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FreeBookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key names written here mirror those in options, so output read back by fromJson maps
        // to the same fields.
        writer.beginObject()
        writer.name("book_cover")
        nullableBookCoverModelAdapter.toJson(writer, value_.bookCover)
        writer.name("book_id")
        intAdapter.toJson(writer, value_.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.name("book_score")
        doubleAdapter.toJson(writer, value_.bookScore)
        writer.name("book_update")
        longAdapter.toJson(writer, value_.bookUpdate)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("limit_end_time")
        longAdapter.toJson(writer, value_.limitEndTime)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("subclass_id")
        intAdapter.toJson(writer, value_.subclassId)
        writer.name("update_time")
        longAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
