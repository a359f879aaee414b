/*
 * Reads and writes ChapterBatchModel as a JSON object keyed book_id, chapter_id, spread_shield and
 * batch. fromJson marks each key seen in a bit mask. It builds the model with the plain
 * constructor when all four keys appeared, or else through the Kotlin default-argument
 * constructor. Unlike the non-null fields, spread_shield and batch accept JSON null, and toJson
 * writes the four keys in a fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class ChapterBatchModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChapterBatchModel>() {

    override fun fromJson(reader: JsonReader): ChapterBatchModel {
        var bookId: Int? = 0
        reader.beginObject()
        // Bit n is cleared once the n-th field has been read
        var mask = -1
        var chapterIds: IntArray? = null
        var shield: Boolean? = null
        var batch: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // The chapter_id key fills chapterIds through an IntArray adapter; a JSON null
                    // there throws rather than falling back to the empty default.
                    chapterIds = intArrayAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("chapterIds", "chapter_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // A JSON null is accepted and still clears bit 2, so an explicit null counts
                    // as present; the result equals the null default either way.
                    shield = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    batch = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16: all four fields were present, so no default values are needed
        if (mask == -16) {
            return ChapterBatchModel(
                bookId = bookId!!,
                chapterIds = chapterIds as IntArray,
                shield = shield,
                batch = batch
            )
        } else {
            // Nullable shield and batch are boxed Boolean and Integer in the JVM signature, while
            // bookId and the mask are primitive int; a mismatch makes the lookup throw.
            val localConstructor: Constructor<ChapterBatchModel> = this.constructorRef
                ?: ChapterBatchModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    IntArray::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: a body with only book_id and chapter_id gives mask -1 and ~1 and ~2 = -4,
            // so bits 2 and 3 stay set and shield and batch take their null defaults.
            return localConstructor.newInstance(bookId, chapterIds, shield, batch, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChapterBatchModel?) {
        // A null model throws rather than being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intArrayAdapter.toJson(writer, value.chapterIds)
        writer.name("spread_shield")
        nullableBooleanAdapter.toJson(writer, value.shield)
        writer.name("batch")
        nullableIntAdapter.toJson(writer, value.batch)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChapterBatchModel)"

    /**
     * Cached reflectively on first use; volatile so later calls on any thread can reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterBatchModel>? = null
    private val options = JsonReader.Options.of("book_id", "chapter_id", "spread_shield", "batch")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")
    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(), "chapterIds")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shield")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "batch")
}
