/*
 * Converts between FreeOrderChapterModel and a JSON object with eight snake_case keys. fromJson
 * walks the object once, matches each key against a fixed options table, and hands the value to
 * one of four shared Moshi adapters (Int, String, ImageModel, Long). The model is built only after
 * the closing brace, so every key must have appeared with a non-null value. toJson writes the same
 * eight keys in a fixed order, whatever order they were read in.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel

/** JSON adapter for [FreeOrderChapterModel]. */
class FreeOrderChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeOrderChapterModel>() {
    /**
     * The position of each name is the index selectName returns, and it must match the when
     * branches in fromJson: book_id is 0 and countdown is 7. Reordering this list without
     * renumbering the branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "chapter_id", "book_name", "book_cover",
        "chapter_title", "status", "end_time", "countdown",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")
    /**
     * The same String adapter is reused for book_name, chapter_title and status, and the Long
     * adapter below serves both end_time and countdown.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")
    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "endTime")

    override fun fromJson(reader: JsonReader): FreeOrderChapterModel {
        // Each local starts as null, so after the loop a null means that key never appeared; a key
        // that appears twice keeps its last value.
        var bookId: Int? = null
        var chapterId: Int? = null
        var bookName: String? = null
        var bookCover: ImageModel? = null
        var chapterTitle: String? = null
        var status: String? = null
        var endTime: Long? = null
        var countDown: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key. For example,
            // {"book_id":5,"extra":1} sets bookId through branch 0 and skips extra through -1.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with unexpectedNull, so it is not
                // mistaken for a missing key.
                0 -> bookId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> chapterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                2 -> bookName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                3 -> bookCover = imageModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookCover", "book_cover", reader)
                4 -> chapterTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterTitle", "chapter_title", reader)
                5 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                6 -> endTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                7 -> countDown = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countDown", "countdown", reader)
                -1 -> {
                    // Both the name and the value must be skipped, so that the reader is left at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any missing-key check, so the reader is already
        // past this object when an error is raised.
        reader.endObject()
        // Continuing the example above, chapterId is still null here, so missingProperty throws
        // for chapter_id and no model is built.
        return FreeOrderChapterModel(
            bookId = bookId ?: throw Util.missingProperty("bookId", "book_id", reader),
            chapterId = chapterId ?: throw Util.missingProperty("chapterId", "chapter_id", reader),
            bookName = bookName ?: throw Util.missingProperty("bookName", "book_name", reader),
            bookCover = bookCover ?: throw Util.missingProperty("bookCover", "book_cover", reader),
            chapterTitle = chapterTitle ?: throw Util.missingProperty("chapterTitle", "chapter_title", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "end_time", reader),
            countDown = countDown ?: throw Util.missingProperty("countDown", "countdown", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FreeOrderChapterModel?) {
        if (value == null) {
            // Callers that write an optional model must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_cover")
        imageModelAdapter.toJson(writer, value.bookCover)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("countdown")
        longAdapter.toJson(writer, value.countDown)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FreeOrderChapterModel)"
}
