/*
 * Maps SearchHotModel to and from a JSON object holding a single words array of strings. A missing
 * words key leaves mask0 at -1 and sends fromJson to the reflective mask constructor, which
 * substitutes an empty list. A present key clears bit 0 and uses the plain constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class SearchHotModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchHotModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("words")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "words")

  @Volatile
  private var constructorRef: Constructor<SearchHotModel>? = null

  override fun fromJson(reader: JsonReader): SearchHotModel {
    var words: List<String>? = null
    // A cleared bit marks a parameter that was read; set bits fall back to the defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null throws, so the plain constructor below only receives a list that was
          // actually read.
          words = listOfStringAdapter.fromJson(reader)
                  ?: throw JsonUtil.unexpectedNull("words", "words", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is used, so 0xfffffffe means words was read, and -1 means it was absent.
    return if (mask0 == 0xfffffffe.toInt()) {
      SearchHotModel(
        words = words as List<String>
      )
    } else {
      val localConstructor: Constructor<SearchHotModel> = this.constructorRef ?:
          SearchHotModel::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          words,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null model; callers that need null support wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SearchHotModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("words")
    listOfStringAdapter.toJson(writer, value_.words)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "SearchHotModel" + ")"
  }
}
