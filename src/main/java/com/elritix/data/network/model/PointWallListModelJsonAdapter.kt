/*
 * Maps PointWallListModel to and from a JSON object whose only recognised key is "position_list",
 * using a Moshi list adapter for PositionModel elements. Other keys and their values are skipped.
 * Reading tracks in a bitmask whether the key appeared, and if so the model is built directly.
 * Otherwise a reflective constructor, looked up once and cached in a volatile field, is given the
 * mask so positionList falls back to its default empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

public class PointWallListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PointWallListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("position_list")

  private val listOfPositionModelAdapter: JsonAdapter<List<PositionModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PositionModel::class.java),
      emptySet(), "positionList")

  @Volatile
  private var constructorRef: Constructor<PointWallListModel>? = null

  public override fun fromJson(reader: JsonReader): PointWallListModel {
    var positionList: List<PositionModel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for position_list throws rather than falling back to the default.
          positionList = listOfPositionModelAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("positionList", "position_list", reader)
          mask0 = mask0 and -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the key present the mask is -1 and -2 = -2. With the key missing it stays -1, so the
    // default path is taken.
    return if (mask0 == -2) {
      PointWallListModel(
        positionList = positionList!!
      )
    } else {
      val localConstructor: Constructor<PointWallListModel> = this.constructorRef ?:
          PointWallListModel::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          positionList,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PointWallListModel?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position_list")
    listOfPositionModelAdapter.toJson(writer, value.positionList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PointWallListModel").append(')') }
}
