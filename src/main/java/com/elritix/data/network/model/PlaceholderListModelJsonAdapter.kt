/*
 * Reads and writes PlaceholderListModel as a JSON object with a single "list" key, handing the
 * array to a Moshi adapter for a List of BookNameModel. Unknown keys are skipped. A present list
 * clears bit 0 of a mask so the plain constructor is used. An absent list goes through a cached
 * reflective constructor that applies the model's default empty list. An explicit null list is
 * rejected with an exception.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor
import com.elritix.data.search.network.model.BookNameModel

public class PlaceholderListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceholderListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfBookNameModelAdapter: JsonAdapter<List<BookNameModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookNameModel::class.java),
      emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<PlaceholderListModel>? = null

  public override fun fromJson(reader: JsonReader): PlaceholderListModel {
    var list: List<BookNameModel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          list = listOfBookNameModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("list",
              "list", reader)
          mask0 = mask0 and -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With list present the mask is -1 and -2, which is -2. With it absent the mask stays -1 and
    // the else branch runs.
    return if (mask0 == -2) {
      PlaceholderListModel(
        list = list!!
      )
    } else {
      val localConstructor: Constructor<PlaceholderListModel> = this.constructorRef ?:
          PlaceholderListModel::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here list is null, but the set bit 0 in the mask makes the model use its default instead.
      localConstructor.newInstance(
          list,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PlaceholderListModel?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfBookNameModelAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PlaceholderListModel").append(')') }
}
