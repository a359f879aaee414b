/*
 * Converts PrefersModel to and from a JSON object with the keys select_type, section and select,
 * using Moshi. Reading matches each name against the options table and hands the value to an Int
 * or list adapter taken from the Moshi instance. It builds the model only after the object closes.
 * All three keys are required and none may be null, while unknown keys are skipped. Writing emits
 * the same three keys in a fixed order.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

class PrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrefersModel>() {

  /**
   * The position of each name here is the index that selectName returns, so the 0, 1 and 2
   * branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("select_type", "section",
      "select")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "selectType")

  private val listOfPrefersItemModelAdapter: JsonAdapter<List<PrefersItemModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrefersItemModel::class.java),
          emptySet(), "select")

  override fun fromJson(reader: JsonReader): PrefersModel {
    var selectType: Int? = null
    var section: Int? = null
    var select: List<PrefersItemModel>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> selectType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("selectType", "select_type", reader)
        1 -> section = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("section", "section", reader)
        2 -> select = listOfPrefersItemModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("select", "select", reader)
        -1 -> {
          // A name outside options gives -1, and both the name and its value must be skipped to
          // keep the reader in step.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which raises a missing-property error
    // carrying both the Kotlin and the JSON name.
    return PrefersModel(
        selectType = selectType ?: throw JsonUtil.missingProperty("selectType", "select_type", reader),
        section = section ?: throw JsonUtil.missingProperty("section", "section", reader),
        select = select ?: throw JsonUtil.missingProperty("select", "select", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PrefersModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("select_type")
    intAdapter.toJson(writer, value.selectType)
    writer.name("section")
    intAdapter.toJson(writer, value.section)
    writer.name("select")
    listOfPrefersItemModelAdapter.toJson(writer, value.select)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PrefersModel").append(')')
  }
}
