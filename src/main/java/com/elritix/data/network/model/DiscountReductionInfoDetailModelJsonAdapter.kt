/*
 * Reads and writes DiscountReductionInfoDetailModel as a JSON object through one shared Int
 * adapter. fromJson records in a bitmask which of the two keys appeared and uses it to pick the
 * direct constructor or the reflective defaults constructor. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class DiscountReductionInfoDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscountReductionInfoDetailModel>() {
   /**
    * The synthetic defaults constructor takes both Ints, the mask and a marker, and it is resolved
    * only on first use.
    */
   private val constructorRef: Constructor<DiscountReductionInfoDetailModel> by lazy {
      DiscountReductionInfoDetailModel::class.java.getDeclaredConstructor(Int::class.java,
          Int::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
   }

  private val options: JsonReader.Options = JsonReader.Options.of("reduction_coin", "date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "reductionCoin")

  override fun fromJson(reader: JsonReader): DiscountReductionInfoDetailModel {
    var reductionCoin: Int? = 0
    var date: Int? = 0
    // Bit 0 stands for reduction_coin and bit 1 for date; a bit still set at construction time
    // selects that field's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reductionCoin = intAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("reductionCoin", "reduction_coin", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          date = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("date", "date", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. Example: if only reduction_coin is present, the
    // mask stays 0xfffffffe, so date falls back to 0 through the reflective path.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DiscountReductionInfoDetailModel(
          reductionCoin = reductionCoin!!,
          date = date!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      constructorRef.newInstance(reductionCoin, date, mask0, null)
    }
  }

  /**
   * A null model throws, as the message says, instead of being written as JSON null; keys go out
   * in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value: DiscountReductionInfoDetailModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reduction_coin")
    intAdapter.toJson(writer, value.reductionCoin)
    writer.name("date")
    intAdapter.toJson(writer, value.date)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("DiscountReductionInfoDetailModel").append(')') }
}
