/*
 * Reads and writes RewardDetailModel as a JSON object of seven keys. fromJson fills locals that
 * start at zero or null and clears one mask bit for each recognised key. When the object closes,
 * it uses the plain constructor if every key appeared. Otherwise it uses a cached reflective
 * defaults constructor, which fills the missing properties from the class defaults. Unknown keys
 * are skipped, an explicit null on any key throws, and toJson always writes all seven keys in the
 * same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER")
class RewardDetailModelJsonAdapter(
        moshi: Moshi
) : com.squareup.moshi.JsonAdapter<RewardDetailModel>() {

    /**
     * Index order here must match the numbered branches in fromJson and the bit order of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "cost_time",
            "cost_coin",
            "cost_premium",
            "book_id",
            "book_name",
            "prize_desc")

    /**
     * One int adapter is shared by id, cost_coin, cost_premium and book_id.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "costTime")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "bookName")

    @Volatile
    private var constructorRef: Constructor<RewardDetailModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RewardDetailModel)"

    override fun fromJson(reader: JsonReader): RewardDetailModel {
        // Primitive locals start at zero to match the model defaults, but the defaults path relies
        // on the mask rather than on these values.
        var result0 = 0
        var result1 = 0L
        var result2 = 0
        var result3 = 0
        var result4 = 0
        var result5: String? = null
        var result6: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; its bit is already clear, so
                    // the mask is unaffected.
                    result0 = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    result1 = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("costTime",
                            "cost_time", reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    result2 = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("costCoin",
                            "cost_coin", reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    result3 = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("costPremium",
                            "cost_premium", reader)
                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    result4 = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookId", "book_id",
                            reader)
                    mask0 = mask0 and 0x0000010.inv()
                }
                5 -> {
                    result5 = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookName",
                            "book_name", reader)
                    mask0 = mask0 and 0x0000020.inv()
                }
                6 -> {
                    result6 = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("prizeDesc",
                            "prize_desc", reader)
                    mask0 = mask0 and 0x0000040.inv()
                }
            }
        }
        reader.endObject()
        // Seven cleared bits give 0xffffff80. For {"id":5,"book_name":"A"}, bits 0x01 and 0x20 are
        // cleared, leaving 0xffffffde, so cost_time, cost_coin, cost_premium, book_id and
        // prize_desc come from the defaults through the reflective constructor.
        if (mask0 == 0xffffff80.toInt()) {
            return RewardDetailModel(result0, result1, result2, result3, result4, result5 as String,
                    result6 as String)
        } else {
            // Looks up the synthetic constructor once, with its extra int mask and marker
            // parameters, then reuses it from constructorRef.
            val localConstructor: Constructor<RewardDetailModel> =
                    this.constructorRef ?: RewardDetailModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Strings that were never set are passed here as null; their mask bits tell the
            // constructor to use the defaults instead.
            return localConstructor.newInstance(result0, result1, result2, result3, result4, result5,
                    result6, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RewardDetailModel?) {
        // Null models are refused, so callers that need null written must wrap the adapter with
        // nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("cost_time")
        longAdapter.toJson(writer, value.costTime)
        writer.name("cost_coin")
        intAdapter.toJson(writer, value.costCoin)
        writer.name("cost_premium")
        intAdapter.toJson(writer, value.costPremium)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, value.prizeDesc)
        writer.endObject()
    }
}
