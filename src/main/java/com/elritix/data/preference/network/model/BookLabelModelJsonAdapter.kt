/*
 * Converts BookLabelModel to and from a JSON object with "item" and "title" keys. The item list
 * goes through a Moshi list adapter built for ItemModel elements. fromJson clears one mask bit for
 * each key it reads. It uses the reflective defaults constructor only when a key is missing.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class BookLabelModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookLabelModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item", "title")

  private val listOfItemModelAdapter: JsonAdapter<List<ItemModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemModel::class.java), emptySet(),
      "item")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<BookLabelModel>? = null

  override fun fromJson(reader: JsonReader): BookLabelModel {
    var item: List<ItemModel>? = null
    var title: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Both properties are non-null, so an explicit JSON null for either key throws instead
          // of using the default.
          item = listOfItemModelAdapter.fromJson(reader) ?: throw unexpectedNull("item", "item",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared. For example, {"title":"x"} leaves mask0 at
    // 0xfffffffe, so the defaults constructor builds the object with item as an empty list.
    return if (mask0 == 0xfffffffc.toInt()) {
      BookLabelModel(
          item = item as List<ItemModel>,
          title = title as String
      )
    } else {
      // Cached after the first lookup. The trailing null fills the marker parameter that tells
      // this constructor apart from the others.
      val localConstructor: Constructor<BookLabelModel> = this.constructorRef ?:
          BookLabelModel::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          item,
          title,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: BookLabelModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    listOfItemModelAdapter.toJson(writer, value.item)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BookLabelModel").append(')') }
}
