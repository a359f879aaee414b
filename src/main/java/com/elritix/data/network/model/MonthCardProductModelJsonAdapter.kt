/*
 * Converts MonthCardProductModel to and from JSON through Moshi, handing the "monthlyCardList"
 * array to a list adapter for MonthlyCardListModel elements. A one-bit mask decides whether the
 * default empty list applies.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class MonthCardProductModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MonthCardProductModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("monthlyCardList")

  /**
   * Requested as a parameterized MutableList type, so each element is read and written by whatever
   * adapter Moshi resolves for MonthlyCardListModel.
   */
  private val listOfMonthlyCardListModelAdapter:
      JsonAdapter<List<MonthlyCardListModel>> =
      moshi.adapter<List<MonthlyCardListModel>>(Types.newParameterizedType(MutableList::class.java,
      MonthlyCardListModel::class.java), emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<MonthCardProductModel>? = null

  public override fun fromJson(reader: JsonReader): MonthCardProductModel {
    var list: List<MonthlyCardListModel>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for the list throws rather than becoming empty, while an empty
          // array yields an empty list.
          val value = listOfMonthlyCardListModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("list", "monthlyCardList", reader)
          list = value

          // $mask = $mask and (1.inv())
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // When the key was read, bit 0 is cleared and the list is passed directly; otherwise the
    // cached default-argument constructor gets null with the mask, so the default empty list is
    // used.
    return if (mask0 == 0xfffffffe.toInt()) {
      MonthCardProductModel(
          list = list!!
      )
    } else {
      val localConstructor: Constructor<MonthCardProductModel> = this.constructorRef ?:
          MonthCardProductModel::class.java.getDeclaredConstructor(
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      localConstructor.newInstance(
          list,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MonthCardProductModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("monthlyCardList")
    // The list is always written, so an empty list appears as an empty array.
    listOfMonthlyCardListModelAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("MonthCardProductModel").append(')')
  }
}
