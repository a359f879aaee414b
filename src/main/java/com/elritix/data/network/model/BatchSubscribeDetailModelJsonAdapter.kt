/*
 * Converts between BatchSubscribeDetailModel and a JSON object with four keys. Two Int keys share
 * one Int adapter, and the Long and String keys each have their own adapter. fromJson clears one
 * mask bit per key it reads. If all four were read, it builds the model directly; otherwise it
 * passes the mask to a reflectively found defaults constructor, cached in constructorRef. toJson
 * always writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class BatchSubscribeDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BatchSubscribeDetailModel>() {

    /**
     * These indices, 0 to 3, drive the when branches in fromJson, so adding or reordering a name
     * means changing both places.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("book_id", "chapter_id", "cost_time", "chapter_title")

    /**
     * One Int adapter serves both book_id and chapter_id.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "time")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "chapterTitle")

    /**
     * Found on the first read that lacks some key and reused afterward.
     */
    @Volatile
    private var constructorRef: Constructor<BatchSubscribeDetailModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BatchSubscribeDetailModel)"

    override fun fromJson(reader: JsonReader): BatchSubscribeDetailModel? {
        // The numeric locals start at 0, not null, because they reach primitive parameters of the
        // defaults constructor even when their key is absent. chapterTitle can start null because
        // its parameter is an object type.
        var bookId: Int? = 0
        var chapterId: Int? = 0
        var time: Long? = 0
        var chapterTitle: String? = null
        // Bits 0 to 3 stand for book_id, chapter_id, cost_time and chapter_title. A bit that is
        // still set means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key's name and value are both skipped, because selectName leaves
                    // an unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    chapterId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("chapterId", "chapter_id", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // cost_time is read as a Long and stored in the property named time.
                    time = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("time", "cost_time", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    chapterTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("chapterTitle", "chapter_title", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff0 only when all four low bits are cleared, so every local was read
        // non-null.
        return if (mask0 == 0xfffffff0.toInt()) {
            BatchSubscribeDetailModel(
                bookId = bookId ?: 0,
                chapterId = chapterId ?: 0,
                time = time ?: 0,
                chapterTitle = chapterTitle as String
            )
        } else {
            // Some properties were absent: let the defaults constructor fill them in.
            val localConstructor: Constructor<BatchSubscribeDetailModel> =
                this.constructorRef ?: BatchSubscribeDetailModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For {"book_id":5,"chapter_title":"x"} the mask is 0xfffffff6. Bits 1 and 2 are still
            // set, so chapterId and time take their defaults of 0, and the locals passed for them
            // are ignored.
            localConstructor.newInstance(
                bookId,
                chapterId,
                time,
                chapterTitle,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BatchSubscribeDetailModel?) {
        if (value == null) {
            // Only non-null models are written; wrap the adapter with nullSafe() to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("cost_time")
        longAdapter.toJson(writer, value.time)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.endObject()
    }
}
