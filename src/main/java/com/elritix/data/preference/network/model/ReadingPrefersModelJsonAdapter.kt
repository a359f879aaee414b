/*
 * Reads and writes ReadingPrefersModel as a JSON object with one key, list, whose array elements
 * are converted by a PreferModel list adapter taken from Moshi. Unknown keys are skipped. A bit
 * mask tracks whether list appeared, so an absent key falls back to the empty-list default through
 * the data class's synthetic constructor. That constructor is found by reflection and kept in a
 * volatile field for later calls.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class ReadingPrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadingPrefersModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfPreferModelAdapter: JsonAdapter<List<PreferModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PreferModel::class.java),
          emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<ReadingPrefersModel>? = null

  override fun fromJson(reader: JsonReader): ReadingPrefersModel {
    var list: List<PreferModel>? = null
    // Bit 0 stands for the list parameter, and a set bit asks the synthetic constructor to use the
    // default. For example, {"list":[]} clears it to -2, while {} leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null list in the JSON is an error, not a request for the default.
          list = listOfPreferModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("list", "list", reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      // Every defaulted parameter was read, so the primary constructor is enough
      return ReadingPrefersModel(
          list = list as List<PreferModel>
      )
    }
    // Otherwise go through the synthetic constructor that fills in the defaults
    val localConstructor: Constructor<ReadingPrefersModel>? = constructorRef
    return if (localConstructor == null) {
      val constructor = ReadingPrefersModel::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
      // Later calls reuse this handle instead of repeating the reflective lookup.
      this.constructorRef = constructor
      constructor.newInstance(list, mask0, null)
    } else {
      localConstructor.newInstance(list, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ReadingPrefersModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfPreferModelAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ReadingPrefersModel").append(')')
  }
}
