/*
 * Converts between BookUrgeUpdateInfoModel and a JSON object with two integer keys, reading both
 * through one shared Int adapter. fromJson clears a mask bit for each key it reads. It then calls
 * the primary constructor, or a cached reflective constructor that fills any missing property from
 * its default. toJson writes both keys back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class BookUrgeUpdateInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookUrgeUpdateInfoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("number",
      "user_urge_update_status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "number")

  @Volatile
  private var constructorRef: Constructor<BookUrgeUpdateInfoModel>? = null

  public override fun fromJson(reader: JsonReader): BookUrgeUpdateInfoModel {
    var number: Int? = 0
    var userUrgeUpdateStatus: Int? = 0
    // Bit 0 stands for number and bit 1 for userUrgeUpdateStatus; when both keys are present the
    // mask becomes -4 and the primary constructor runs.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
              reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          // A JSON null throws, and an unknown key is skipped along with its value.
          userUrgeUpdateStatus = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userUrgeUpdateStatus", "user_urge_update_status", reader)
          mask0 = mask0 and (2).inv()
        }
      }
    }
    reader.endObject()
    // Both properties present: call the primary constructor, else the defaults constructor
    return if (mask0 == (-4).toInt()) {
      BookUrgeUpdateInfoModel(
          number = number!!,
          userUrgeUpdateStatus = userUrgeUpdateStatus!!
      )
    } else {
      // Example: with only number present, bit 1 stays set and the mask is -3, so
      // userUrgeUpdateStatus takes its default; the 0 passed for it is ignored.
      val localConstructor: Constructor<BookUrgeUpdateInfoModel>? = constructorRef
      val constructor =
          localConstructor ?: BookUrgeUpdateInfoModel::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      constructor.newInstance(
          number,
          userUrgeUpdateStatus,
          mask0,
          null
      )
    }
  }

  /**
   * Writes both keys even when they hold default values, and throws on null.
   */
  public override fun toJson(writer: JsonWriter, value: BookUrgeUpdateInfoModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    intAdapter.toJson(writer, value.number)
    writer.name("user_urge_update_status")
    intAdapter.toJson(writer, value.userUrgeUpdateStatus)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BookUrgeUpdateInfoModel").append(')')
  }
}
