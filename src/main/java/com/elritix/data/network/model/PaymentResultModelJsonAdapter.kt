/*
 * Converts PaymentResultModel to and from a JSON object. Its keys "code", "desc" and "data" feed
 * the properties code, message and data, each through a Moshi adapter for its type. Reading
 * accepts keys in any order, skips unknown ones and clears one mask bit for each key found. With
 * all three keys present the plain constructor runs. Otherwise a reflective constructor, cached
 * after its first lookup, takes the mask so the model supplies its defaults. Writing always emits
 * all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

public class PaymentResultModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentResultModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val dialogRecommendModelAdapter: JsonAdapter<DialogRecommendModel> =
      moshi.adapter(DialogRecommendModel::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PaymentResultModel>? = null

  public override fun fromJson(reader: JsonReader): PaymentResultModel {
    var code: Int? = 0
    var message: String? = null
    var `data`: DialogRecommendModel? = null
    // All bits start set, and code, desc and data clear bits 0, 1 and 2. Any bit still set makes
    // the constructor use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws, naming the property and the key, instead of storing null.
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code", "code",
              reader)
          mask0 = mask0 and -2
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("message",
              "desc", reader)
          mask0 = mask0 and -3
        }
        2 -> {
          `data` = dialogRecommendModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "data_", "data", reader)
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 and -2 and -3 and -5 gives -8. If data were missing the mask would stay -4 and the else
    // branch would run.
    return if (mask0 == -8) {
      PaymentResultModel(
        code = code!!,
        message = message!!,
        data = `data`!!
      )
    } else {
      val localConstructor: Constructor<PaymentResultModel> = this.constructorRef ?:
          PaymentResultModel::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          DialogRecommendModel::class.java, String::class.java, String::class.java,
          Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The two trailing String slots get null and keep mask bits 3 and 4 set, so the model fills
      // both with its defaults.
      localConstructor.newInstance(
          code,
          message,
          `data`,
          null,
          null,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PaymentResultModel?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    dialogRecommendModelAdapter.toJson(writer, value.`data`)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PaymentResultModel").append(')') }
}
