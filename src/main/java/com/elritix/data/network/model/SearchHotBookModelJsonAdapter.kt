/*
 * Converts SearchHotBookModel to and from a JSON object with keys pos_id, title and books, using
 * Int, String and SearchBookModel-list adapters taken from Moshi. fromJson clears one mask bit per
 * key it reads. When all three arrive it calls the data class constructor directly. Otherwise it
 * calls the constructor that takes the mask, so absent fields get 0, an empty string or an empty
 * list. toJson requires a non-null value and always emits all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor
import com.elritix.data.search.network.model.SearchBookModel

class SearchHotBookModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchHotBookModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pos_id", "title", "books")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "posId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val listOfSearchBookModelAdapter: JsonAdapter<List<SearchBookModel>> =
      moshi.adapter<List<SearchBookModel>>(Types.newParameterizedType(List::class.java, SearchBookModel::class.java),
      emptySet(), "books")

  @Volatile
  private var constructorRef: Constructor<SearchHotBookModel>? = null

  override fun fromJson(reader: JsonReader): SearchHotBookModel {
    // Starts at 0 rather than null because the mask constructor takes a primitive int, and
    // reflection cannot pass null to it. When pos_id is absent, bit 0 stays set and the
    // constructor replaces this value with the default 0.
    var posId: Int? = 0
    var title: String? = null
    var books: List<SearchBookModel>? = null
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
          // A duplicate key overwrites the earlier value and clears the same bit again, so the
          // last occurrence wins.
          posId = intAdapter.fromJson(reader)
                  ?: throw JsonUtil.unexpectedNull("posId", "pos_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
                  ?: throw JsonUtil.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          books = listOfSearchBookModelAdapter.fromJson(reader)
                  ?: throw JsonUtil.unexpectedNull("books", "books", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffff8.toInt()) {
      SearchHotBookModel(
        posId = posId!!,
        title = title as String,
        books = books as List<SearchBookModel>
      )
    } else {
      // This is looked up once and kept in constructorRef. The trailing int receives mask0, and
      // the marker argument is passed as null.
      val localConstructor: Constructor<SearchHotBookModel> = this.constructorRef ?:
          SearchHotBookModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          posId,
          title,
          books,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchHotBookModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pos_id")
    intAdapter.toJson(writer, value_.posId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("books")
    listOfSearchBookModelAdapter.toJson(writer, value_.books)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "SearchHotBookModel" + ")"
  }
}
