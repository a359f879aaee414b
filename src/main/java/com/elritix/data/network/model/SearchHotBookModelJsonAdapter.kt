package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.JsonUtil
import java.lang.reflect.Constructor

class SearchHotBookModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchHotBookModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pos_id", "title", "books")

  private val intAdapter: JsonAdapter<Int> = moshi.c<Int>(Int::class.javaPrimitiveType,
      emptySet(), "posId")

  private val stringAdapter: JsonAdapter<String> = moshi.c<String>(String::class.java,
      emptySet(), "title")

  private val listOfSearchBookModelAdapter: JsonAdapter<List<SearchBookModel>> =
      moshi.c<List<SearchBookModel>>(Types.e(List::class.java, SearchBookModel::class.java),
      emptySet(), "books")

  @Volatile
  private var constructorRef: Constructor<SearchHotBookModel>? = null

  override fun a(reader: JsonReader): SearchHotBookModel {
    // posId starts at 0, not null, because the defaults constructor takes a primitive int and
    // cannot accept null. Its set bit still selects the declared default.
    var posId: Int? = 0
    var title: String? = null
    var books: List<SearchBookModel>? = null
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
          posId = intAdapter.a(reader)
                  ?: throw JsonUtil.unexpectedNull("posId", "pos_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.a(reader)
                  ?: throw JsonUtil.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          books = listOfSearchBookModelAdapter.a(reader)
                  ?: throw JsonUtil.unexpectedNull("books", "books", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.d()
    // 0xfffffff8 means pos_id, title and books were all read, so the !! and casts cannot fail.
    return if (mask0 == 0xfffffff8.toInt()) {
      SearchHotBookModel(
        posId = posId!!,
        title = title as String,
        books = books as List<SearchBookModel>
      )
    } else {
      // The constructor is cached after its first lookup. A concurrent duplicate lookup is
      // harmless.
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

  override fun f(writer: JsonWriter, value_: SearchHotBookModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are always written in the same fixed order, whatever was read.
    writer.b()
    writer.m("pos_id")
    intAdapter.f(writer, value_.posId)
    writer.m("title")
    stringAdapter.f(writer, value_.title)
    writer.m("books")
    listOfSearchBookModelAdapter.f(writer, value_.books)
    writer.f()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "SearchHotBookModel" + ")"
  }
}
