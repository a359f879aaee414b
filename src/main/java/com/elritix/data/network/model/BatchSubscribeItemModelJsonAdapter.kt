/*
 * Converts BatchSubscribeItemModel to and from a JSON object keyed count, discount and
 * discount_desc. fromJson accepts the keys in any order, skips unknown ones and clears one mask
 * bit per field it reads. When every field was read, it calls the constructor directly. Otherwise
 * it passes the mask to Kotlin's synthetic defaults constructor, so missing fields get their
 * declared defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "FunctionName", "RedundantVisibilityModifier",
    "RemoveRedundantQualifierName", "UnusedImport", "USELESS_CAST", "RedundantSuppression")
class BatchSubscribeItemModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatchSubscribeItemModel>() {
  /**
   * The position of each key is the index selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "discount",
      "discount_desc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "discountDesc")

  @Volatile
  private var constructorRef: Constructor<BatchSubscribeItemModel>? = null

  override fun fromJson(reader: JsonReader): BatchSubscribeItemModel {
    var count: Int? = 0
    var discount: Int? = 0
    var discountDesc: String? = null
    // Bit 0, bit 1 and bit 2 stand for count, discount and discountDesc; starting at -1 marks all
    // three as missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of using the default, and a repeated key
          // overwrites the earlier value.
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          discount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
              "discount", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          discountDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountDesc",
              "discount_desc", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three bits cleared, -1 and not 7 gives 0xfffffff8, so every argument below is
    // non-null.
    if (mask0 == (0xfffffff8).toInt()) {
      // All parameters with reflection-free defaults are present, invoke the constructor directly
      return BatchSubscribeItemModel(
        count = count!!,
        discount = discount!!,
        discountDesc = discountDesc!!
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<BatchSubscribeItemModel> =
        this.constructorRef ?: BatchSubscribeItemModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits tell the constructor which arguments to replace with defaults. For example, with
    // only count present mask0 is -7, so discount becomes 0 and discountDesc becomes "" despite
    // the null passed. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        count,
        discount,
        discountDesc,
        mask0,
        null
    )
  }

  /**
   * A null value throws here, and a non-null value always writes all three keys.
   */
  override fun toJson(writer: JsonWriter, value_: BatchSubscribeItemModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("discount")
    intAdapter.toJson(writer, value_.discount)
    writer.name("discount_desc")
    stringAdapter.toJson(writer, value_.discountDesc)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BatchSubscribeItemModel").append(')') }
}
