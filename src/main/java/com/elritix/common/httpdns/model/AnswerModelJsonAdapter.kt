/*
 * Converts AnswerModel to and from JSON with Moshi. Reading matches each key to an index and
 * records which of the four properties appeared by clearing bits in a mask. When all four appear,
 * the constructor is called directly. Otherwise the Kotlin default-argument constructor is called
 * by reflection with that mask, so absent properties take their declared defaults. Writing always
 * outputs all four properties.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnswerModel>() {
  /**
   * Indices 0 to 3 match the branches in fromJson, and -1 means an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "TTL", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<AnswerModel>? = null

  public override fun fromJson(reader: JsonReader): AnswerModel {
    var name_: String? = null
    // Placeholders only; when a property is absent its mask bit stays set and the constructor uses
    // the default instead.
    var type_: Int? = 0
    var TTL_: Int? = 0
    var data_: String? = null
    // Bits 0 to 3 stand for name, type, TTL and data, and each one is cleared when its key is
    // read.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name_ = stringAdapter.fromJson(reader)
          // An explicit JSON null throws here instead of falling back to the default.
          if (name_ == null) {
            throw Util.missingProperty("name", "name", reader)
          }
          mask1 = mask1 and 1.inv()
        }
        1 -> {
          type_ = intAdapter.fromJson(reader)
          if (type_ == null) {
            throw Util.missingProperty("type", "type", reader)
          }
          mask1 = mask1 and 2.inv()
        }
        2 -> {
          TTL_ = intAdapter.fromJson(reader)
          if (TTL_ == null) {
            throw Util.missingProperty("TTL", "TTL", reader)
          }
          mask1 = mask1 and 4.inv()
        }
        3 -> {
          data_ = stringAdapter.fromJson(reader)
          if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
          }
          mask1 = mask1 and 8.inv()
        }
        -1 -> {
          // Unknown keys such as extra service fields are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If all four keys are read, bits 0 to 3 are clear and mask1 is 0xfffffff0; if "TTL" is
    // missing it is 0xfffffff4, so TTL becomes 0.
    return if (mask1 == 0xfffffff0.toInt()) {
      AnswerModel(
          name = name_!!,
          type = type_!!,
          TTL = TTL_!!,
          data = data_!!
      )
    } else {
      // The extra Int parameter takes the mask and the marker parameter receives null.
      val localConstructor: Constructor<AnswerModel> = this.constructorRef ?:
          AnswerModel::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Int::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(name_, type_, TTL_, data_, mask1, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AnswerModel?) {
    if (value_ == null) {
      // Null values must go through a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("TTL")
    intAdapter.toJson(writer, value_.TTL)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AnswerModel").append(')') }
}
