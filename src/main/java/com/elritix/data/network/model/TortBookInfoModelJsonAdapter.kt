/*
 * Converts TortBookInfoModel to and from JSON, reading the four string keys in any order and
 * writing them back in a fixed order. fromJson records which keys arrived in a bit mask. It then
 * builds the object either with the plain constructor or with the Kotlin default-arguments
 * constructor, so that absent keys take their declared defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class TortBookInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TortBookInfoModel>() {

  /**
   * The key order here fixes the indices that selectName returns, so the when branches below must
   * follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "intro", "type", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "title"
  )

  /**
   * Caches the reflective constructor lookup; it is volatile so other threads see it, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TortBookInfoModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TortBookInfoModel)"

  override fun fromJson(reader: JsonReader): TortBookInfoModel {
    reader.beginObject()

    // State
    var mask = -1
    var title: String? = null
    var intro: String? = null
    var type: String? = null
    var url: String? = null

    while (reader.hasNext()) {
      val selection = reader.selectName(options)

      when (selection) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title", "title", reader)
          // Clears bit 0 to mark title as present; if the key repeats, the last value wins and the
          // bit stays cleared.
          mask = (mask and 1.inv())
        }
        1 -> {
          intro = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("intro", "intro", reader)
          mask = (mask and 2.inv())
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("type", "type", reader)
          mask = (mask and 4.inv())
        }
        3 -> {
          url = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("url", "url", reader)
          mask = (mask and 8.inv())
        }
        -1 -> {
          // Unrecognized name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // If all fields are present, use the primary constructor
    if (mask == 0xFFFFFFF0.toInt()) {
       // Reached only when all four low bits are cleared (-1 with bits 0 to 3 removed gives
       // 0xFFFFFFF0), so every cast finds a non-null string.
       return TortBookInfoModel(
          title = title as String,
          intro = intro as String,
          type = type as String,
          url = url as String
        )
    }

    // If some fields are missing, use the synthetic constructor
    val localConstructor = this.constructorRef
        ?: TortBookInfoModel::class.java.getDeclaredConstructor(
            String::class.java, String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

    // Each bit still set tells the defaults constructor to use that parameter's default, and the
    // trailing null fills the marker parameter. For example, with only title and url read, the
    // mask is 0xFFFFFFF6, so intro and type become empty strings.
    return localConstructor.newInstance(
      title,
      intro,
      type,
      url,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: TortBookInfoModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("intro")
    stringAdapter.toJson(writer, value.intro)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
