/*
 * Reads and writes ShieldChapterListModel as a JSON object with book_id and chapter_ids. There are
 * no defaults: fromJson collects both values in locals that start as null. After the closing brace
 * it throws if either key never appeared.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

@Suppress("RedundantVisibilityModifier")
class ShieldChapterListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShieldChapterListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "chapter_ids")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "bookId")

    /**
     * The element type is the boxed Integer because list elements are objects; the value is read
     * as a JSON array.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Integer::class.java),
        emptySet(),
        "chapterIds"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ShieldChapterListModel)"

    /**
     * Duplicate keys overwrite earlier values; unknown keys are skipped together with their
     * values.
     */
    override fun fromJson(reader: JsonReader): ShieldChapterListModel {
        var bookId: Int? = null
        var chapterIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null is rejected here, before the missing-key check could treat
                    // it as absent.
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookId", "book_id", reader
                    )
                }

                1 -> {
                    chapterIds = listOfIntAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "chapterIds", "chapter_ids", reader
                    )
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here, so an object holding
        // only book_id throws for chapter_ids.
        return ShieldChapterListModel(
            bookId = bookId ?: throw JsonUtil.missingProperty("bookId", "book_id", reader),
            chapterIds = chapterIds ?: throw JsonUtil.missingProperty("chapterIds", "chapter_ids", reader)
        )
    }

    /**
     * Writes both keys in fixed order; a null model throws.
     */
    override fun toJson(writer: JsonWriter, shieldChapterListModel: ShieldChapterListModel?) {
        if (shieldChapterListModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, shieldChapterListModel.bookId)
        writer.name("chapter_ids")
        listOfIntAdapter.toJson(writer, shieldChapterListModel.chapterIds)
        writer.endObject()
    }
}
