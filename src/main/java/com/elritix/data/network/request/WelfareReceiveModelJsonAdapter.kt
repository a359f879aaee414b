/*
 * Converts WelfareReceiveModel to and from a JSON object whose "id" key holds an int array, mapped
 * to the ids property. Reading records in mask0 whether the key appeared. It chooses the plain
 * constructor if so and the cached defaults constructor if not. Writing always emits "id".
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WelfareReceiveModelJsonAdapter(moshi: Moshi) : JsonAdapter<WelfareReceiveModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableIntArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(IntArray::class.java,
      emptySet(), "ids")

  @Volatile
  private var constructorRef: Constructor<WelfareReceiveModel>? = null

  override fun fromJson(reader: JsonReader): WelfareReceiveModel {
    var ids: IntArray? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted and stored as null with the bit cleared, so it does not fall
          // back to the constructor default.
          ids = nullableIntArrayAdapter.fromJson(reader)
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
    // An empty object, or one with only unknown keys, leaves mask0 at -1 and takes the reflective
    // path with bit 0 set.
    return if (mask0 == 0xfffffffe.toInt()) {
      WelfareReceiveModel(
          ids = ids
      )
    } else {
      val localConstructor: Constructor<WelfareReceiveModel> = this.constructorRef ?:
          WelfareReceiveModel::class.java.getDeclaredConstructor(IntArray::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          ids,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: WelfareReceiveModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntArrayAdapter.toJson(writer, value.ids)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WelfareReceiveModel").append(')') }
}
