/*
 * Turns one download option object into a ChapterDownloadItemModel and back. fromJson matches each
 * key to its index in options, reads the value through the Int, String or Float adapter held for
 * it, and stores it in a nullable local. When the object closes, absent keys take the data class
 * defaults. toJson writes all eleven keys, in options order, through the same three adapters.
 * Every property here is non-null, so a JSON null on any known key fails.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ChapterDownloadItemModel. A missing key takes the model's default; an explicit
 * JSON null fails for a non-null property.
 */
class ChapterDownloadItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterDownloadItemModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_num", "chapter_title", "chapter_code_desc", "count", "discount", "discount_relief", "if_discount_price", "origin_price", "real_price", "discount_relief_zh", "chapter_id")

    /**
     * Shared by the six Int properties. The name passed is not a JSON key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "chapterNum")

    /**
     * Shared by the four String properties. A missing key and an empty JSON string both end up as
     * "".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chapterTitle")

    /**
     * Used only for discount.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "discount")

    override fun toString(): String = "GeneratedJsonAdapter(ChapterDownloadItemModel)"

    override fun fromJson(reader: JsonReader): ChapterDownloadItemModel {
        // Each local stays null until its key is read, so the defaults below apply only to keys
        // that never appeared. A repeated key keeps its last value.
        var chapterNum: Int? = null
        var chapterTitle: String? = null
        var chapterCodeDesc: String? = null
        var count: Int? = null
        var discount: Float? = null
        var discountRelief: String? = null
        var ifDiscountPrice: Int? = null
        var originPrice: Int? = null
        var realPrice: Int? = null
        var discountReliefZH: String? = null
        var chapterId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every branch here throws JsonDataException on a null result, because none of
                // this model's properties is nullable. The message carries both the property and
                // the key.
                0 -> chapterNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterNum", "chapter_num", reader)
                1 -> chapterTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterTitle", "chapter_title", reader)
                2 -> chapterCodeDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterCodeDesc", "chapter_code_desc", reader)
                3 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                4 -> discount = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discount", "discount", reader)
                5 -> discountRelief = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discountRelief", "discount_relief", reader)
                6 -> ifDiscountPrice = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ifDiscountPrice", "if_discount_price", reader)
                7 -> originPrice = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originPrice", "origin_price", reader)
                8 -> realPrice = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("realPrice", "real_price", reader)
                // discount_relief_zh is index 9 and fills discountReliefZH. That is a separate
                // property from discount_relief at index 5.
                9 -> discountReliefZH = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discountReliefZH", "discount_relief_zh", reader)
                10 -> chapterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // The unmatched name was consumed by skipName. skipValue drops its value
                    // whole, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"chapter_num": 10, "real_price": 90} gives chapterNum 10 and realPrice 90.
        // Discount is 0f, every string is "" and the other four Ints are 0.
        return ChapterDownloadItemModel(
            chapterNum = chapterNum ?: 0,
            chapterTitle = chapterTitle ?: "",
            chapterCodeDesc = chapterCodeDesc ?: "",
            count = count ?: 0,
            discount = discount ?: 0f,
            discountRelief = discountRelief ?: "",
            ifDiscountPrice = ifDiscountPrice ?: 0,
            originPrice = originPrice ?: 0,
            realPrice = realPrice ?: 0,
            discountReliefZH = discountReliefZH ?: "",
            chapterId = chapterId ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterDownloadItemModel?) {
        // A null value throws IllegalArgumentException here. nullSafe() must wrap the adapter to
        // write a JSON null.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("chapter_num")
        intAdapter.toJson(writer, value.chapterNum)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("chapter_code_desc")
        stringAdapter.toJson(writer, value.chapterCodeDesc)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        // discount is written as a JSON number under the same key that fromJson reads back into
        // this property.
        writer.name("discount")
        floatAdapter.toJson(writer, value.discount)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value.discountRelief)
        writer.name("if_discount_price")
        intAdapter.toJson(writer, value.ifDiscountPrice)
        writer.name("origin_price")
        intAdapter.toJson(writer, value.originPrice)
        writer.name("real_price")
        intAdapter.toJson(writer, value.realPrice)
        writer.name("discount_relief_zh")
        stringAdapter.toJson(writer, value.discountReliefZH)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.endObject()
    }
}
