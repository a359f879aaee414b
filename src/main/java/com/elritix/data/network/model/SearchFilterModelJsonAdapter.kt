/*
 * Reads and writes SearchFilterModel as a JSON object whose keys book_tags, book_status and
 * book_filter hold the tags, status and sort lists, each handled by a list adapter obtained from
 * Moshi at construction. fromJson records in a bit mask which keys it saw. It calls the ordinary
 * constructor when all three arrived, or else a reflectively found constructor that takes the mask
 * and fills the missing fields with the model's defaults. toJson writes all three keys in that
 * fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class SearchFilterModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchFilterModel>() {
  /**
   * The key order here fixes the indices selectName returns: 0 for book_tags, 1 for book_status, 2
   * for book_filter, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book_tags", "book_status",
      "book_filter")

  private val listOfTagItemModelAdapter: JsonAdapter<List<TagItemModel>> =
      moshi.adapter<List<TagItemModel>>(Types.newParameterizedType(List::class.java, TagItemModel::class.java),
      emptySet(), "tags")

  private val listOfStatusItemModelAdapter: JsonAdapter<List<StatusItemModel>> =
      moshi.adapter<List<StatusItemModel>>(Types.newParameterizedType(List::class.java, StatusItemModel::class.java),
      emptySet(), "status")

  private val listOfSortItemModelAdapter: JsonAdapter<List<SortItemModel>> =
      moshi.adapter<List<SortItemModel>>(Types.newParameterizedType(List::class.java, SortItemModel::class.java),
      emptySet(), "sort")

  @Volatile
  private var constructorRef: Constructor<SearchFilterModel>? = null

  override fun fromJson(reader: JsonReader): SearchFilterModel {
    var tags: List<TagItemModel>? = null
    var status: List<StatusItemModel>? = null
    var sort: List<SortItemModel>? = null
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
          // An explicit JSON null throws instead of falling back to the default; only an absent
          // key gets the default.
          tags = listOfTagItemModelAdapter.fromJson(reader)
                  ?: throw JsonUtil.unexpectedNull("tags", "book_tags", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = listOfStatusItemModelAdapter.fromJson(reader)
                  ?: throw JsonUtil.unexpectedNull("status", "book_status", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sort = listOfSortItemModelAdapter.fromJson(reader)
                  ?: throw JsonUtil.unexpectedNull("sort", "book_filter", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 cleared, meaning every key was read. With book_status missing,
    // for example, the mask ends as -1 and ~1 and ~4 = 0xfffffffa, bit 1 stays set, and the else
    // branch runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      SearchFilterModel(
        tags = tags as List<TagItemModel>,
        status = status as List<StatusItemModel>,
        sort = sort as List<SortItemModel>
      )
    } else {
      val localConstructor: Constructor<SearchFilterModel> = this.constructorRef ?:
          SearchFilterModel::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          tags,
          status,
          sort,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchFilterModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_tags")
    listOfTagItemModelAdapter.toJson(writer, value_.tags)
    writer.name("book_status")
    listOfStatusItemModelAdapter.toJson(writer, value_.status)
    writer.name("book_filter")
    listOfSortItemModelAdapter.toJson(writer, value_.sort)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "SearchFilterModel" + ")"
  }
}
