/*
 * Converts between a JSON object and ChapterUnlockHintModel through Moshi, mapping ten snake_case
 * keys to properties. fromJson walks the object once. It matches each key by its index in options,
 * reads the value with the adapter for its type, and clears that key's bit in a mask. At the end
 * the mask chooses the plain constructor when all ten keys appeared, or a cached reflective
 * constructor that lets the model's defaults fill the gaps. toJson writes every key back under the
 * same names, so its output reads back to equal values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

public class ChapterUnlockHintModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterUnlockHintModel>() {
    /**
     * A name's index here is both its branch number in fromJson and its mask bit. Reordering,
     * adding or removing a name means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discount", "discount_relief",
            "read_tips", "is_new_book", "original_price", "vip_price", "dedicated_premium", "price",
            "buy_vip_tips", "cost_type")

    /**
     * One adapter per value type serves every property of that type; stringAdapter, for example,
     * handles four properties. The last argument names a property for error reporting, not a JSON
     * key.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "discount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "discountText")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isNewBook")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "originalPrice")

    /**
     * Looked up on the first incomplete object and reused after that. Concurrent first calls may
     * each look it up and store an equal reference.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterUnlockHintModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChapterUnlockHintModel)"

    override fun fromJson(reader: JsonReader): ChapterUnlockHintModel {
        // Primitive locals start at zero or false so that the reflective call can unbox them when
        // their key is absent. String locals start null. In both cases a set bit makes the
        // constructor ignore the value.
        var discount: Float? = 0F
        var discountText: String? = null
        var readTips: String? = null
        var isNewBook: Boolean? = false
        var originalPrice: Int? = 0
        var vipPrice: String? = null
        var dedicatedPremium: Int? = 0
        var realPrice: Int? = 0
        var buyVipTips: String? = null
        var type: Int? = 0
        // Each property read clears its bit; bits still set mark properties left at their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws a JsonDataException naming the property, the
                    // key and the reader path; it does not fall back to the default. A repeated
                    // key overwrites the earlier value.
                    discount = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("discount",
                            "discount", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    discountText = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("discountText",
                            "discount_relief", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    readTips = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("readTips",
                            "read_tips", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    isNewBook = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isNewBook",
                            "is_new_book", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    originalPrice = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("originalPrice",
                            "original_price", reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    vipPrice = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("vipPrice",
                            "vip_price", reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dedicatedPremium",
                            "dedicated_premium", reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    realPrice = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("realPrice",
                            "price", reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    buyVipTips = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("buyVipTips",
                            "buy_vip_tips", reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    type = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("type", "cost_type", reader)
                    mask = mask and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // 0x3ff spans bits 0 to 9, so this holds only when all ten keys were read, and then none
        // of the casts or !! below can fail. Example: a body with only discount and price leaves
        // bits 1 to 6, 8 and 9 set, which takes the else branch.
        return if (mask == 0x000003ff.inv()) {
            ChapterUnlockHintModel(discount!!, discountText as String, readTips as String, isNewBook!!,
                    originalPrice!!, vipPrice as String, dedicatedPremium!!, realPrice!!, buyVipTips as String,
                    type!!)
        } else {
            // The Int after the ten values receives mask and the marker slot gets null. The
            // constructor then uses the declared default for each parameter whose bit is still
            // set.
            val localConstructor: Constructor<ChapterUnlockHintModel>? = this.constructorRef
                    ?: ChapterUnlockHintModel::class.java.getDeclaredConstructor(java.lang.Float.TYPE,
                    String::class.java, String::class.java, java.lang.Boolean.TYPE,
                    Integer.TYPE, String::class.java, Integer.TYPE, Integer.TYPE,
                    String::class.java, Integer.TYPE, Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor!!.newInstance(discount, discountText, readTips, isNewBook,
                    originalPrice, vipPrice, dedicatedPremium, realPrice, buyVipTips, type, mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChapterUnlockHintModel?) {
        // A null model is refused instead of written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, defaults included. realPrice goes out as price and type
        // as cost_type, which matches the names fromJson expects.
        writer.beginObject()
        writer.name("discount")
        floatAdapter.toJson(writer, value_.discount)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value_.discountText)
        writer.name("read_tips")
        stringAdapter.toJson(writer, value_.readTips)
        writer.name("is_new_book")
        booleanAdapter.toJson(writer, value_.isNewBook)
        writer.name("original_price")
        intAdapter.toJson(writer, value_.originalPrice)
        writer.name("vip_price")
        stringAdapter.toJson(writer, value_.vipPrice)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value_.dedicatedPremium)
        writer.name("price")
        intAdapter.toJson(writer, value_.realPrice)
        writer.name("buy_vip_tips")
        stringAdapter.toJson(writer, value_.buyVipTips)
        writer.name("cost_type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
