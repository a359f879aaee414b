/*
 * Converts between ChannelModel and a JSON object with three string keys and one integer key.
 * fromJson reads keys in any order, skips unknown keys, throws on explicit nulls and clears one
 * mask bit per property it reads. When every bit is clear it calls the primary constructor.
 * Otherwise it calls a reflectively found defaults constructor, cached after the first lookup,
 * that uses the declared defaults for the missing properties. toJson writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class ChannelModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelModel>() {
  /**
   * Branch numbers in fromJson are indexes into this list, so the two must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_link", "channel_id",
      "channel_name", "img")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appLink")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "channelId")

  @Volatile
  private var constructorRef: Constructor<ChannelModel>? = null

  public override fun fromJson(reader: JsonReader): ChannelModel {
    var appLink: String? = null
    var channelId: Int? = 0
    var channelName: String? = null
    var img: String? = null
    // Bits 0 to 3 match app_link, channel_id, channel_name and img; reading all four leaves the
    // mask at -16.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          appLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLink",
              "app_link", reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
              "channel_id", reader)
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          channelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName",
              "channel_name", reader)
          mask0 = mask0 and (4).inv()
        }
        3 -> {
          img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img",
              reader)
          mask0 = mask0 and (8).inv()
        }
      }
    }
    reader.endObject()
    // All four properties present: call the primary constructor, else the defaults constructor
    return if (mask0 == (-16).toInt()) {
      ChannelModel(
          appLink = appLink!!,
          channelId = channelId!!,
          channelName = channelName!!,
          img = img!!
      )
    } else {
      // Example: JSON without img leaves bit 3 set, giving a mask of -9, so img becomes its
      // empty-string default while the other three values come from the JSON.
      val localConstructor: Constructor<ChannelModel>? = constructorRef
      val constructor = localConstructor ?: ChannelModel::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it
          }
      constructor.newInstance(
          appLink,
          channelId,
          channelName,
          img,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on null, since the adapter is not null-safe, and writes all four keys in a fixed order.
   */
  public override fun toJson(writer: JsonWriter, value: ChannelModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_link")
    stringAdapter.toJson(writer, value.appLink)
    writer.name("channel_id")
    intAdapter.toJson(writer, value.channelId)
    writer.name("channel_name")
    stringAdapter.toJson(writer, value.channelName)
    writer.name("img")
    stringAdapter.toJson(writer, value.img)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ChannelModel").append(')')
  }
}
