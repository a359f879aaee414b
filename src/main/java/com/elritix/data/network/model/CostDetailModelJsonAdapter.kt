/*
 * Turns a JSON object into a CostDetailModel and back, with one Moshi adapter per value type
 * shared by every property of that type. fromJson walks the keys in whatever order they arrive and
 * matches each against the options list. Each value goes into a nullable local that stays null
 * while its key is unseen, and unseen ones are filled with defaults only after the closing brace.
 * toJson writes all nine keys in a fixed order, so a read-then-write round trip emits missing
 * values as explicit defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CostDetailModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class CostDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<CostDetailModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "book_id", "chapter_id", "coin", "premium", "cost_time", "discount_coin", "chapter_title", "batch")

    /**
     * Shared by the six Int properties; the last argument only names the property in adapter
     * lookup error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * cost_time alone is read as Long, so a time such as 3000000000, past the Int maximum of
     * 2147483647, still parses.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "costTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chapterTitle")

    /**
     * Reads with nextBoolean, so a 0 or 1 under "batch" fails instead of becoming false or true.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "batch")

    override fun toString(): String = "GeneratedJsonAdapter(CostDetailModel)"

    /**
     * Example: {"id":5,"coin":3,"coin":4,"extra":[1]} gives id 5 and coin 4, because a repeated
     * key overwrites the earlier value. "extra" is skipped, and every other field takes its
     * default.
     */
    override fun fromJson(reader: JsonReader): CostDetailModel {
        var id: Int? = null
        var bookId: Int? = null
        var chapterId: Int? = null
        var coin: Int? = null
        var premium: Int? = null
        var costTime: Long? = null
        var discountCoin: Int? = null
        var chapterTitle: String? = null
        var batch: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Util.unexpectedNull builds the JsonDataException thrown here, naming both the
                // Kotlin property and the JSON key.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> bookId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                2 -> chapterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                3 -> coin = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coin", "coin", reader)
                4 -> premium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premium", "premium", reader)
                5 -> costTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("costTime", "cost_time", reader)
                6 -> discountCoin = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discountCoin", "discount_coin", reader)
                7 -> chapterTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterTitle", "chapter_title", reader)
                8 -> batch = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("batch", "batch", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // Both skips are needed: without skipValue the reader would still sit on the
                    // value rather than on the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a reader holding this object inside an array or parent
        // object can go on to the next token.
        reader.endObject()
        // These fallbacks repeat the defaults declared on CostDetailModel and must be changed
        // together with them; a changed model default alone does not reach this path.
        return CostDetailModel(
            id = id ?: 0,
            bookId = bookId ?: 0,
            chapterId = chapterId ?: 0,
            coin = coin ?: 0,
            premium = premium ?: 0,
            costTime = costTime ?: 0L,
            discountCoin = discountCoin ?: 0,
            chapterTitle = chapterTitle ?: "",
            batch = batch ?: false
        )
    }

    /**
     * A null value throws IllegalArgumentException from requireNotNull. Every property is written,
     * including zero and empty ones.
     */
    override fun toJson(writer: JsonWriter, value: CostDetailModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("cost_time")
        longAdapter.toJson(writer, value.costTime)
        writer.name("discount_coin")
        intAdapter.toJson(writer, value.discountCoin)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("batch")
        booleanAdapter.toJson(writer, value.batch)
        writer.endObject()
    }
}
