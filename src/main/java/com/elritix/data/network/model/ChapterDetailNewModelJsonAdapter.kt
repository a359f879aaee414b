/*
 * Turns the JSON answer to a chapter request into a ChapterDetailNewModel and back. fromJson reads
 * each key once, through the typed adapter that its options index selects, and keeps the values in
 * nullable locals. When the object ends, it fills in defaults for absent keys. The nested data
 * object is handed to the adapter Moshi returns for ChapterDetailModel, and the message object to
 * the one for BalanceModel. toJson writes the same nine keys in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ChapterDetailNewModel. A missing key takes the model's default; an explicit JSON
 * null fails for a non-null property.
 */
class ChapterDetailNewModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterDetailNewModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "code", "msg", "unlock_type", "data", "price", "message", "auto_subscribe", "discount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    /**
     * Serves the message property, which the JSON holds under msg. The JSON key message belongs to
     * balance instead.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableChapterDetailModelAdapter: JsonAdapter<ChapterDetailModel?> = moshi.adapter(ChapterDetailModel::class.java, emptySet(), "chapter")

    private val nullableBalanceModelAdapter: JsonAdapter<BalanceModel?> = moshi.adapter(BalanceModel::class.java, emptySet(), "balance")

    /**
     * discount is the only Float property, so this adapter is used once in each direction.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "discount")

    override fun toString(): String = "GeneratedJsonAdapter(ChapterDetailNewModel)"

    override fun fromJson(reader: JsonReader): ChapterDetailNewModel {
        // Nullable locals let a missing key be told apart from a present one. A repeated key
        // overwrites the earlier value.
        var status: Int? = null
        var code: Int? = null
        var message: String? = null
        var unlockType: Int? = null
        var chapter: ChapterDetailModel? = null
        var price: Int? = null
        var balance: BalanceModel? = null
        var autoSubscribe: Int? = null
        var discount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> code = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                // Index 2 is the key msg. The exception names both the property and that key.
                2 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "msg", reader)
                3 -> unlockType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unlockType", "unlock_type", reader)
                // data and message may be JSON null. The locals then simply stay null and no
                // exception is raised.
                4 -> chapter = nullableChapterDetailModelAdapter.fromJson(reader)
                5 -> price = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                // Index 6 is the JSON key message, read as a BalanceModel object rather than as
                // text.
                6 -> balance = nullableBalanceModelAdapter.fromJson(reader)
                7 -> autoSubscribe = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("autoSubscribe", "auto_subscribe", reader)
                8 -> discount = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discount", "discount", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // skipName has already consumed the unmatched name, and skipValue drops its
                    // whole value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status": 1, "data": null} gives status 1, a null chapter and balance, message
        // "" and discount 0f.
        return ChapterDetailNewModel(
            status = status ?: 0,
            code = code ?: 0,
            message = message ?: "",
            unlockType = unlockType ?: 0,
            chapter = chapter,
            price = price ?: 0,
            balance = balance,
            autoSubscribe = autoSubscribe ?: 0,
            discount = discount ?: 0f
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterDetailNewModel?) {
        // A null value throws IllegalArgumentException. Writing a JSON null needs the nullSafe()
        // wrapper.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value.message)
        writer.name("unlock_type")
        intAdapter.toJson(writer, value.unlockType)
        writer.name("data")
        nullableChapterDetailModelAdapter.toJson(writer, value.chapter)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        // The balance object goes under message and the text went under msg above, matching what
        // fromJson reads.
        writer.name("message")
        nullableBalanceModelAdapter.toJson(writer, value.balance)
        writer.name("auto_subscribe")
        intAdapter.toJson(writer, value.autoSubscribe)
        writer.name("discount")
        floatAdapter.toJson(writer, value.discount)
        writer.endObject()
    }
}
