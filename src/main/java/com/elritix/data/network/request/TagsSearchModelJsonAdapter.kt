/*
 * Converts TagsSearchModel to and from JSON using the keys "book_tags", "section", "offset" and
 * "limit", and the first key maps to the tags property. fromJson clears one mask bit for each key
 * it reads. It uses the plain constructor when all four keys arrived, and otherwise the defaults
 * constructor with the mask, cached in constructorRef. toJson writes all four names in a fixed
 * order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class TagsSearchModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagsSearchModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("book_tags", "section", "offset",
      "limit")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tags")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "section")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

  @Volatile
  private var constructorRef: Constructor<TagsSearchModel>? = null

  override fun fromJson(reader: JsonReader): TagsSearchModel {
    var tags: String? = null
    var section: Int? = null
    // Starts at 0 rather than null because the defaults constructor takes a primitive int, which
    // cannot receive null. When the key is missing, its mask bit stays set and the 0 is replaced
    // by the parameter's default.
    var offset: Int? = 0
    var limit: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is stored and its bit cleared, so null replaces the default instead
          // of falling back to it.
          tags = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          section = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Unlike the other three properties, offset is non-null, so a JSON null aborts parsing.
          offset = intAdapter.fromJson(reader) ?: throw unexpectedNull("offset", "offset", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          limit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has bits 0 to 3 cleared, meaning all four keys appeared. For example, only
    // "book_tags" and "offset" give -1 & ~1 & ~4 = 0xfffffffa, so the defaults constructor fills
    // in section and limit.
    return if (mask0 == 0xfffffff0.toInt()) {
      TagsSearchModel(
          tags = tags,
          section = section,
          offset = offset!!,
          limit = limit
      )
    } else {
      val localConstructor: Constructor<TagsSearchModel> = this.constructorRef ?:
          TagsSearchModel::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          tags,
          section,
          offset,
          limit,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: TagsSearchModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_tags")
    nullableStringAdapter.toJson(writer, value.tags)
    writer.name("section")
    nullableIntAdapter.toJson(writer, value.section)
    writer.name("offset")
    intAdapter.toJson(writer, value.offset)
    writer.name("limit")
    nullableIntAdapter.toJson(writer, value.limit)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TagsSearchModel").append(')') }
}
