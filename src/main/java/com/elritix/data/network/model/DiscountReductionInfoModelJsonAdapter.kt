/*
 * Maps DiscountReductionInfoModel to and from JSON with Moshi. An Int adapter handles the three
 * counters, and a list adapter parses the data entries as DiscountReductionInfoDetailModel.
 * fromJson records in a bitmask which of the four keys appeared. It builds the model directly when
 * all four were present and through Kotlin's synthetic defaults constructor otherwise. toJson
 * writes every key, including the whole list, in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class DiscountReductionInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountReductionInfoModel>() {
   /**
    * The signature mirrors the four properties, followed by the Int mask and the
    * default-constructor marker; List::class.java matches the erased list parameter.
    */
   private val constructorRef: Constructor<DiscountReductionInfoModel> by lazy {
      DiscountReductionInfoModel::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          Int::class.java, List::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
   }

  private val options: JsonReader.Options = JsonReader.Options.of("total_reduction_coin",
      "total_reduction_chapter", "total", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalReductionCoin")

  /**
   * The adapter is built from a parameterized List type, so the element type survives erasure and
   * each array item is read as a DiscountReductionInfoDetailModel.
   */
  private val listOfDiscountReductionInfoDetailModelAdapter:
      JsonAdapter<List<DiscountReductionInfoDetailModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DiscountReductionInfoDetailModel::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): DiscountReductionInfoModel {
    var totalReductionCoin: Int? = 0
    var totalReductionChapter: Int? = 0
    var total: Int? = 0
    var data: List<DiscountReductionInfoDetailModel>? = null
    // Bits 0 to 3 track total_reduction_coin, total_reduction_chapter, total and data, in that
    // order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalReductionCoin = intAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("totalReductionCoin", "total_reduction_coin", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          totalReductionChapter = intAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("totalReductionChapter", "total_reduction_chapter", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          total = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("total", "total",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null for data throws instead of becoming an empty list; only an absent key gets
          // the default.
          data = listOfDiscountReductionInfoDetailModelAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has the low four bits clear, so every key was read and data is non-null for the
    // cast.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DiscountReductionInfoModel(
          totalReductionCoin = totalReductionCoin!!,
          totalReductionChapter = totalReductionChapter!!,
          total = total!!,
          data = data as List<DiscountReductionInfoDetailModel>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      constructorRef.newInstance(totalReductionCoin, totalReductionChapter, total, data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: DiscountReductionInfoModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_reduction_coin")
    intAdapter.toJson(writer, value.totalReductionCoin)
    writer.name("total_reduction_chapter")
    intAdapter.toJson(writer, value.totalReductionChapter)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("data")
    listOfDiscountReductionInfoDetailModelAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DiscountReductionInfoModel").append(')') }
}
