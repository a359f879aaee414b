/*
 * Maps BadgeItemModel to and from a JSON object with the keys show, message, multiparty and
 * unread_num. fromJson gathers values into nullable locals in any key order, skips unknown keys
 * and fills missing ones with false, empty or zero. toJson writes all four keys every time. The
 * Boolean, String and Int adapters are looked up once from Moshi and shared by properties of the
 * same type.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeItemModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BadgeItemModel>() {
  /**
   * Indices 0 to 3 here match the when branches in fromJson, so reordering one requires reordering
   * the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("show", "message", "multiparty",
      "unread_num")

  /**
   * Serves both show and multiparty.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "show")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "unreadNum")

  override fun fromJson(reader: JsonReader): BadgeItemModel {
    var show: Boolean? = null
    var message: String? = null
    var multiparty: Boolean? = null
    var unreadNum: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null for any known key throws instead of taking the default.
        0 -> show = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("show", "show", reader)

        1 -> message = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)

        2 -> multiparty = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("multiparty", "multiparty", reader)

        3 -> unreadNum = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("unreadNum", "unread_num", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"show": true, "extra": 1}, the extra key is skipped and the result has show true, an
    // empty message, multiparty false and unreadNum 0.
    return BadgeItemModel(
        show = show ?: false,
        message = message ?: "",
        multiparty = multiparty ?: false,
        unreadNum = unreadNum ?: 0
    )
  }

  override fun toJson(writer: JsonWriter, value: BadgeItemModel?) {
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("show")
    booleanAdapter.toJson(writer, value.show)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("multiparty")
    booleanAdapter.toJson(writer, value.multiparty)
    writer.name("unread_num")
    intAdapter.toJson(writer, value.unreadNum)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("BadgeItemModel").append(')')
  }
}
