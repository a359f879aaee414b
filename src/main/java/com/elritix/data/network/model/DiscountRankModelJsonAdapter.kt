/*
 * Converts DiscountRankModel to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed option list, reads the value with a shared Int or String adapter, and clears one
 * bit of a mask for each field it finds. The mask then decides whether the primary constructor or
 * Kotlin's synthetic defaults constructor builds the result. toJson writes all six keys back in a
 * fixed order. Unknown keys are skipped, and a JSON null for any known key throws.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class DiscountRankModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountRankModel>() {
   /**
    * This is Kotlin's synthetic defaults constructor: the six properties, then an Int bitmask and
    * a marker. It is looked up lazily, so reflection runs only when a key is missing.
    */
   private val constructorRef: Constructor<DiscountRankModel> by lazy {
      DiscountRankModel::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          String::class.java, Int::class.java, Int::class.java, String::class.java, Int::class.java,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
   }

  /**
   * The index order here fixes the when branches in fromJson: reduction_coin is 0 and user_nick is
   * 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reduction_coin",
      "reduction_chapter", "date", "user_id", "site_id", "user_nick")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "reductionCoin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  override fun fromJson(reader: JsonReader): DiscountRankModel {
    var reductionCoin: Int? = 0
    var reductionChapter: Int? = 0
    var date: String? = null
    var userId: Int? = 0
    var siteId: Int? = 0
    var userNick: String? = null
    // The mask starts with all bits set, and bit n is cleared when option n is read, so a bit
    // still set means the default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reductionCoin = intAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("reductionCoin", "reduction_coin", reader)
          // A repeated key overwrites the value, and clearing the same bit again changes nothing.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          reductionChapter = intAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("reductionChapter", "reduction_chapter", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          date = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("date", "date",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          userId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userId", "user_id",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          siteId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("siteId", "site_id",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          userNick = stringAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("userNick", "user_nick", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits clear, which means every key was present, so the casts below
    // see non-null values.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DiscountRankModel(
          reductionCoin = reductionCoin!!,
          reductionChapter = reductionChapter!!,
          date = date as String,
          userId = userId!!,
          siteId = siteId!!,
          userNick = userNick as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      constructorRef.newInstance(reductionCoin, reductionChapter, date, userId, siteId, userNick,
              mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: DiscountRankModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reduction_coin")
    intAdapter.toJson(writer, value.reductionCoin)
    writer.name("reduction_chapter")
    intAdapter.toJson(writer, value.reductionChapter)
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("site_id")
    intAdapter.toJson(writer, value.siteId)
    writer.name("user_nick")
    stringAdapter.toJson(writer, value.userNick)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DiscountRankModel").append(')') }
}
