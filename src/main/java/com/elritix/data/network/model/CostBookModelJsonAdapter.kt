/*
 * Turns one spending record object into a CostBookModel and back. fromJson walks the keys once
 * and, by options index, picks one of five typed adapters: Int, String, Boolean, nullable
 * ImageModel or Long. Each value is held in a nullable local until the object ends, and then
 * absent keys take the data class defaults. Only book_cover accepts JSON null; every other known
 * key throws on it. toJson writes all eleven keys in options order through the same adapters.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CostBookModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class CostBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CostBookModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coin", "premium", "cost_num", "book_id", "book_name", "author_name", "is_discount", "book_cover", "entire_subscription", "cost_time", "section")

    /**
     * Shared by the five Int properties. The name passed is not a JSON key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "coin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")

    /**
     * Serves isDiscount and entireSubscription, and expects JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDiscount")

    /**
     * The cover object is read by the adapter Moshi has for ImageModel. A JSON null leaves
     * bookCover null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

    /**
     * cost_time is the only Long, so values beyond the Int range are kept intact.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "costTime")

    override fun toString(): String = "GeneratedJsonAdapter(CostBookModel)"

    override fun fromJson(reader: JsonReader): CostBookModel {
        // Every local starts null so a missing key can be told apart from a present one. A key
        // seen twice keeps its last value.
        var coin: Int? = null
        var premium: Int? = null
        var costNum: Int? = null
        var bookId: Int? = null
        var bookName: String? = null
        var authorName: String? = null
        var isDiscount: Boolean? = null
        var bookCover: ImageModel? = null
        var entireSubscription: Boolean? = null
        var costTime: Long? = null
        var section: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result becomes a JsonDataException naming the property and its JSON key.
                // The same holds for every branch except book_cover.
                0 -> coin = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coin", "coin", reader)
                1 -> premium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premium", "premium", reader)
                2 -> costNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("costNum", "cost_num", reader)
                3 -> bookId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                4 -> bookName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                5 -> authorName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                6 -> isDiscount = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDiscount", "is_discount", reader)
                // The only branch that lets a JSON null through.
                7 -> bookCover = nullableImageModelAdapter.fromJson(reader)
                8 -> entireSubscription = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entireSubscription", "entire_subscription", reader)
                9 -> costTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("costTime", "cost_time", reader)
                10 -> section = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("section", "section", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // skipName already consumed the unknown name. skipValue drops its value whole,
                    // so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"coin": 30, "is_discount": true} gives coin 30 and isDiscount true. bookCover
        // is null, costTime 0L, entireSubscription false and the strings "".
        return CostBookModel(
            coin = coin ?: 0,
            premium = premium ?: 0,
            costNum = costNum ?: 0,
            bookId = bookId ?: 0,
            bookName = bookName ?: "",
            authorName = authorName ?: "",
            isDiscount = isDiscount ?: false,
            bookCover = bookCover,
            entireSubscription = entireSubscription ?: false,
            costTime = costTime ?: 0L,
            section = section ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: CostBookModel?) {
        // A null value throws IllegalArgumentException here. Writing a JSON null needs the
        // nullSafe() wrapper.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("cost_num")
        intAdapter.toJson(writer, value.costNum)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("is_discount")
        booleanAdapter.toJson(writer, value.isDiscount)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("entire_subscription")
        booleanAdapter.toJson(writer, value.entireSubscription)
        writer.name("cost_time")
        // Written through the Long adapter, so a large cost_time is not cut down to Int.
        longAdapter.toJson(writer, value.costTime)
        writer.name("section")
        intAdapter.toJson(writer, value.section)
        writer.endObject()
    }
}
