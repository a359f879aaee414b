/*
 * Converts between BatchSubscribeInfoModel and a JSON object with eight keys. One String adapter
 * is shared by three keys, one Int adapter by four, and one Float adapter handles discount.
 * fromJson reads the keys in any order and clears one bit of mask0 for each key it sees. If all
 * eight keys appeared, it calls the constructor directly. Otherwise it calls a defaults
 * constructor, which it finds by reflection the first time and caches in constructorRef. toJson
 * writes all eight keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class BatchSubscribeInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BatchSubscribeInfoModel>() {

    /**
     * The position of each name is the index selectName returns and the when branch that handles
     * it. Reordering this list without renumbering those branches would store values in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "start_chapter_title",
        "end_chapter_title",
        "count",
        "origin_price",
        "real_price",
        "dedicated_premium",
        "discount",
        "discount_relief"
    )

    /**
     * Shared by start_chapter_title, end_chapter_title and discount_relief.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "startChapterTitle")

    /**
     * Shared by count, origin_price, real_price and dedicated_premium.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "discount")

    /**
     * Stays null until a read misses some key; after that, the cached constructor skips repeating
     * the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BatchSubscribeInfoModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BatchSubscribeInfoModel)"

    override fun fromJson(reader: JsonReader): BatchSubscribeInfoModel? {
        // The String locals start null because their constructor parameters are object types. The
        // number locals start at 0 because reflection cannot pass null to a primitive parameter,
        // even one whose default will be used.
        var startChapterTitle: String? = null
        var endChapterTitle: String? = null
        var count: Int? = 0
        var price: Int? = 0
        var discountPrice: Int? = 0
        var dedicatedPremium: Int? = 0
        var discount: Float? = 0F
        var discountText: String? = null
        // Bits 0 to 7 follow the order of options. A bit that is still set marks a key that was
        // missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    startChapterTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "startChapterTitle",
                            "start_chapter_title",
                            reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    endChapterTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("endChapterTitle", "end_chapter_title", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    count = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("count", "count", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // origin_price is stored in the property named price.
                    price = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("price", "origin_price", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // real_price is stored in the property named discountPrice.
                    discountPrice = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("discountPrice", "real_price", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    dedicatedPremium = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "dedicatedPremium",
                            "dedicated_premium",
                            reader
                        )
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // The Float adapter reads discount; a JSON null throws instead of falling back
                    // to 0.
                    discount = floatAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("discount", "discount", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // discount_relief is stored in the property named discountText.
                    discountText = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("discountText", "discount_relief", reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // All eight low bits cleared gives 0xffffff00. In that case every local was read non-null,
        // so the casts cannot fail.
        return if (mask0 == 0xffffff00.toInt()) {
            BatchSubscribeInfoModel(
                startChapterTitle = startChapterTitle as String,
                endChapterTitle = endChapterTitle as String,
                count = count ?: 0,
                price = price ?: 0,
                discountPrice = discountPrice ?: 0,
                dedicatedPremium = dedicatedPremium ?: 0,
                discount = discount ?: 0F,
                discountText = discountText as String
            )
        } else {
            // Some properties were absent: let the defaults constructor fill them in.
            val localConstructor: Constructor<BatchSubscribeInfoModel> =
                this.constructorRef
                    ?: BatchSubscribeInfoModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Each set bit tells the constructor to use that parameter's default. For
            // {"count":2,"discount":0.5}, bits 2 and 6 are cleared and the mask is 0xffffffbb. The
            // titles and discountText then become empty strings, the three price values become 0,
            // and count and discount keep the parsed values. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                startChapterTitle,
                endChapterTitle,
                count,
                price,
                discountPrice,
                dedicatedPremium,
                discount,
                discountText,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BatchSubscribeInfoModel?) {
        // Only non-null models are written; wrap the adapter with nullSafe() to emit null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under the same JSON name that fromJson reads, so a written
        // model reads back to the same values.
        writer.beginObject()
        writer.name("start_chapter_title")
        stringAdapter.toJson(writer, value.startChapterTitle)
        writer.name("end_chapter_title")
        stringAdapter.toJson(writer, value.endChapterTitle)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("origin_price")
        intAdapter.toJson(writer, value.price)
        writer.name("real_price")
        intAdapter.toJson(writer, value.discountPrice)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("discount")
        floatAdapter.toJson(writer, value.discount)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value.discountText)
        writer.endObject()
    }
}
