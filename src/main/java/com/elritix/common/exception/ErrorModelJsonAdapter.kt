/*
 * Moshi adapter that reads and writes ErrorModel as a JSON object with "code" and "desc". fromJson
 * records which keys appeared in a bitmask. When both appear it calls the primary constructor.
 * Otherwise it calls the synthetic defaults constructor, so the data class defaults fill the gaps.
 * Unknown keys are skipped, and an explicit JSON null for either key throws.
 */
package com.elritix.common.exception

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class ErrorModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorModel>() {
  override fun toString(): String = "GeneratedJsonAdapter(ErrorModel)"

  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  /**
   * Caches the reflective constructor lookup across calls and threads.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorModel>? = null

  override fun fromJson(reader: JsonReader): ErrorModel {
    // This 0 is never used, because an absent code is replaced by the default through the mask.
    var code: Int? = 0
    var desc: String? = null
    // A cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code",
              "code", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc",
              "desc", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 1 and 2 are both cleared, so both keys were read.
    if (mask0 == -4) {
      return ErrorModel(
          code = code as Int,
          desc = desc as String
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor
      val localConstructor: Constructor<ErrorModel> = this.constructorRef
          ?: ErrorModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set mask bits select defaults. For {"code":5}, mask0 is -2, so bit 2 stays set and desc
      // becomes "".
      return localConstructor.newInstance(code, desc, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorModel?) {
    if (value_ == null) {
      // Null is rejected here, and writing a nullable value needs nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.endObject()
  }
}
