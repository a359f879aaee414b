package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.JsonUtil
import java.lang.reflect.Constructor

class SearchHotModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchHotModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("words")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.c<List<String>>(Types.e(List::class.java, String::class.java), emptySet(),
      "words")

  @Volatile
  private var constructorRef: Constructor<SearchHotModel>? = null

  override fun a(reader: JsonReader): SearchHotModel {
    var words: List<String>? = null
    // A cleared bit marks a parameter that was read; set bits fall back to the defaults.
    var mask0 = -1
    reader.b()
    while (reader.f()) {
      when (reader.M(options)) {
        -1 -> {
          reader.O()
          reader.V()
        }
        0 -> {
          words = listOfStringAdapter.a(reader)
                  ?: throw JsonUtil.unexpectedNull("words", "words", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.d()
    // Only bit 0 is used here, so 0xfffffffe means words was read. An absent key leaves the mask
    // at -1, and the defaults constructor supplies the empty list.
    return if (mask0 == 0xfffffffe.toInt()) {
      SearchHotModel(
        words = words as List<String>
      )
    } else {
      // The constructor is cached after its first lookup, and the mask and null marker follow
      // words.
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

  override fun f(writer: JsonWriter, value_: SearchHotModel?) {
    if (value_ == null) {
      // Writing a null model is refused here, and nullable output needs nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.m("words")
    listOfStringAdapter.f(writer, value_.words)
    writer.f()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "SearchHotModel" + ")"
  }
}
