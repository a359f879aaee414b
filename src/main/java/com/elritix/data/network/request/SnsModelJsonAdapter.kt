/*
 * Converts SnsModel to and from a JSON object with a single "sns_platform" string key. Reading
 * records in a bitmask whether that key arrived, then picks either the plain constructor or a
 * reflectively found defaults constructor. Writing always emits the key.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class SnsModelJsonAdapter(moshi: Moshi) : JsonAdapter<SnsModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sns_platform")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "snsPlatform")

  @Volatile
  private var constructorRef: Constructor<SnsModel>? = null

  override fun fromJson(reader: JsonReader): SnsModel {
    var snsPlatform: String? = null
    // Every bit starts set, and clearing bit 0 records that "sns_platform" was read. Any bit still
    // set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here rather than passed on, because the property is
          // non-null.
          snsPlatform = stringAdapter.fromJson(reader) ?: throw unexpectedNull("snsPlatform",
              "sns_platform", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so the value is present and the direct constructor is
    // used. A missing key leaves mask0 at -1.
    return if (mask0 == 0xfffffffe.toInt()) {
      SnsModel(
          snsPlatform = snsPlatform as String
      )
    } else {
      // Looked up once and cached in the volatile field, so a race can only repeat the lookup.
      val localConstructor: Constructor<SnsModel> = this.constructorRef ?:
          SnsModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          snsPlatform,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: SnsModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sns_platform")
    stringAdapter.toJson(writer, value.snsPlatform)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SnsModel").append(')') }
}
