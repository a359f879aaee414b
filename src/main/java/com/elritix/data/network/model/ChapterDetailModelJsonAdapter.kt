/*
 * Turns a JSON object into a ChapterDetailModel and back. fromJson walks the object's keys once.
 * It matches each key against options to pick the typed adapter for that property, and holds each
 * value read in a nullable local. When the object closes, absent values take their defaults and
 * the model is built. toJson writes all eleven keys in a fixed order, under the names fromJson
 * matches. The nested prev_chapter and next_chapter objects go through the adapter Moshi returns
 * for ChapterDetailModel, so they are read and written the same way as the outer chapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ChapterDetailModel. A missing key takes the model's default; an explicit JSON
 * null fails for a non-null property.
 */
class ChapterDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterDetailModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_id", "chapter_title", "vip", "prev_chapter", "next_chapter", "chapter_content", "hash", "chapter_code", "update_time", "lock_status", "pay_status")

    /**
     * One adapter serves all seven Int properties. The name passed here is not a JSON key that
     * gets read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "chapterId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Used for both neighbours. A JSON null there leaves the property null rather than failing,
     * unlike the Int and String branches.
     */
    private val nullableChapterDetailModelAdapter: JsonAdapter<ChapterDetailModel?> = moshi.adapter(ChapterDetailModel::class.java, emptySet(), "previous")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(ChapterDetailModel)"

    override fun fromJson(reader: JsonReader): ChapterDetailModel {
        // Every local starts null so that after the loop a missing key can be told apart from a
        // present one. A key that appears twice keeps its last value.
        var chapterId: Int? = null
        var title: String? = null
        var vip: Int? = null
        var previous: ChapterDetailModel? = null
        var next: ChapterDetailModel? = null
        var content: String? = null
        var hash: Int? = null
        var chapterCode: Int? = null
        var updateTime: Int? = null
        var lockStatus: Int? = null
        var payStatus: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the Int adapter becomes a JsonDataException that names both the
                // property and its JSON key. The same holds for every non-null branch below.
                0 -> chapterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "chapter_title", reader)
                2 -> vip = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vip", "vip", reader)
                3 -> previous = nullableChapterDetailModelAdapter.fromJson(reader)
                4 -> next = nullableChapterDetailModelAdapter.fromJson(reader)
                5 -> content = nullableStringAdapter.fromJson(reader)
                6 -> hash = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hash", "hash", reader)
                7 -> chapterCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterCode", "chapter_code", reader)
                8 -> updateTime = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateTime", "update_time", reader)
                9 -> lockStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lockStatus", "lock_status", reader)
                10 -> payStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payStatus", "pay_status", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName comes first.
                    // skipValue then drops the whole value, nested objects and arrays included, so
                    // the reader lands on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"chapter_id": 5, "extra": 1} gives chapterId 5 and title "". Content and both
        // neighbours are null, and every other Int is 0.
        return ChapterDetailModel(
            chapterId = chapterId ?: 0,
            title = title ?: "",
            vip = vip ?: 0,
            previous = previous,
            next = next,
            content = content,
            hash = hash ?: 0,
            chapterCode = chapterCode ?: 0,
            updateTime = updateTime ?: 0,
            lockStatus = lockStatus ?: 0,
            payStatus = payStatus ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterDetailModel?) {
        // A null value throws IllegalArgumentException here. The adapter must be wrapped with
        // nullSafe() to write a JSON null instead.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.title)
        writer.name("vip")
        intAdapter.toJson(writer, value.vip)
        writer.name("prev_chapter")
        // Neighbours are written with the chapter adapter too, so any neighbours they hold are
        // written in turn.
        nullableChapterDetailModelAdapter.toJson(writer, value.previous)
        writer.name("next_chapter")
        nullableChapterDetailModelAdapter.toJson(writer, value.next)
        writer.name("chapter_content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("hash")
        intAdapter.toJson(writer, value.hash)
        writer.name("chapter_code")
        intAdapter.toJson(writer, value.chapterCode)
        writer.name("update_time")
        intAdapter.toJson(writer, value.updateTime)
        writer.name("lock_status")
        intAdapter.toJson(writer, value.lockStatus)
        writer.name("pay_status")
        intAdapter.toJson(writer, value.payStatus)
        writer.endObject()
    }
}
