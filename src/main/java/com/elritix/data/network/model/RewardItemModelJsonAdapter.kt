/*
 * Converts between RewardItemModel and a JSON object keyed prize_id, desc, value, coin_name and
 * img. fromJson collects a value for each key and tracks the keys it has seen in a five-bit mask.
 * It builds the model with the plain constructor when all five keys were present, or with a cached
 * reflective defaults constructor otherwise. An explicit JSON null on any key throws and unknown
 * keys are skipped. toJson writes all five keys in a fixed order and rejects a null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER")
class RewardItemModelJsonAdapter(
        moshi: Moshi
) : com.squareup.moshi.JsonAdapter<RewardItemModel>() {

    /**
     * The index of each name here is the branch number in fromJson and the mask bit that branch
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prize_id",
            "desc",
            "value",
            "coin_name",
            "img")

    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "prize_id")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<RewardItemModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RewardItemModel)"

    override fun fromJson(reader: JsonReader): RewardItemModel {
        var result0 = 0
        var result1: String? = null
        var result2 = 0
        var result3: String? = null
        var result4: String? = null
        // Bits 0 to 4 stand for prize_id, desc, value, coin_name and img in that order; a bit
        // still set after parsing means the key never arrived.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("prize_id",
                            "prize_id", reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    result1 = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "desc",
                            reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    result2 = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("value__", "value",
                            reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    result3 = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("coin_name",
                            "coin_name", reader)
                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    result4 = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("img", "img",
                            reader)
                    mask0 = mask0 and 0x0000010.inv()
                }
            }
        }
        reader.endObject()
        // All five bits cleared gives 0xffffffe0. If only prize_id and img arrive, clearing 0x01
        // and 0x10 leaves 0xffffffee, so desc, value and coin_name take their defaults of empty
        // string, 0 and empty string.
        if (mask0 == 0xffffffe0.toInt()) {
            return RewardItemModel(result0, result1 as String, result2, result3 as String,
                    result4 as String)
        } else {
            // The cached constructor matches the model's five parameters plus the int mask and the
            // marker class, so changing the model's parameter list means changing this type list
            // too.
            val localConstructor: Constructor<RewardItemModel> =
                    this.constructorRef ?: RewardItemModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType, String::class.java,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(result0, result1, result2, result3, result4, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RewardItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and all five are always written.
        writer.beginObject()
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.name("coin_name")
        stringAdapter.toJson(writer, value.coinName)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.endObject()
    }
}
