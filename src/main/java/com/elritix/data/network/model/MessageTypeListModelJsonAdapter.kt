/*
 * Converts MessageTypeListModel to and from a JSON object through Moshi, sharing one int adapter
 * across three keys. Reading stores each matched value in a local and clears that key's bit in a
 * mask. It then builds the object with the plain constructor when all five keys were seen, or
 * otherwise with a default-argument constructor that is found by reflection and cached. Writing
 * emits all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class MessageTypeListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessageTypeListModel>() {
  /**
   * The indices here are what selectName returns, so their order must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "show",
      "unread_num", "checked")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "show")

  /**
   * Set the first time the defaults path runs and reused after that; Volatile makes the stored
   * reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<MessageTypeListModel>? = null

  public override fun fromJson(reader: JsonReader): MessageTypeListModel {
    var id: Int? = 0
    var title: String? = null
    var show: Boolean? = false
    var unreadNum: Int? = 0
    var platform: Int? = 0
    // Starts with all bits set; reading the key at options index n clears bit n, so a bit that is
    // still set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, a JSON null for a known key throws, and a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "type",
              reader)
          id = value

          // $mask = $mask and (1.inv())
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "name",
              reader)
          title = value

          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val value = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show", "show",
              reader)
          show = value

          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadNum",
              "unread_num", reader)
          unreadNum = value

          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "checked", reader)
          platform = value

          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with only "type" and "name" present the mask is 0xfffffffc, not 0xffffffe0, so the
    // else branch runs and bits 2 to 4 make show, unreadNum and platform take their defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      MessageTypeListModel(
          id = id!!,
          title = title!!,
          show = show!!,
          unreadNum = unreadNum!!,
          platform = platform!!
      )
    } else {
      // Title may still be null here when "name" was absent; that is accepted because its set bit
      // selects the default instead.
      val localConstructor: Constructor<MessageTypeListModel> = this.constructorRef ?:
          MessageTypeListModel::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          title,
          show,
          unreadNum,
          platform,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MessageTypeListModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.title)
    writer.name("show")
    booleanAdapter.toJson(writer, value_.show)
    writer.name("unread_num")
    intAdapter.toJson(writer, value_.unreadNum)
    writer.name("checked")
    intAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MessageTypeListModel").append(')')
  }
}
