/*
 * Reads and writes BenefitsCardListModel for one concrete T, delegating every list to a single
 * List<T> adapter. fromJson tracks which of not_used, used and not_expire appeared in a bit mask.
 * A full object goes straight to the constructor. A partial one goes through the synthetic
 * defaults constructor, so absent lists become empty. toJson writes all three lists in a fixed
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

@Suppress("unused", "DEPRECATION", "FunctionName", "RedundantVisibilityModifier",
    "RemoveRedundantQualifierName", "UnusedImport", "USELESS_CAST", "RedundantSuppression")
class BenefitsCardListModelJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<BenefitsCardListModel<T>>() {
  /**
   * types holds the concrete argument for T; any other count is rejected before the adapters below
   * are created.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("not_used", "used",
      "not_expire")

  /**
   * Built from types[0] and shared by all three fields, so each list has the same element type.
   */
  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(),
      "unUseList")

  @Volatile
  private var constructorRef: Constructor<BenefitsCardListModel<T>>? = null

  override fun fromJson(reader: JsonReader): BenefitsCardListModel<T> {
    var unUseList: List<T>? = null
    var usedList: List<T>? = null
    var loseList: List<T>? = null
    // Bits 0, 1 and 2 stand for unUseList, usedList and loseList; -1 starts with all three marked
    // missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null list throws rather than defaulting to empty; a repeated key keeps the last
          // value.
          unUseList = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unUseList", "not_used", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          usedList = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedList", "used", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          loseList = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loseList", "not_expire", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three bits cleared gives 0xfffffff8, meaning every list was read and the non-null
    // assertions hold.
    if (mask0 == (0xfffffff8).toInt()) {
      // All parameters with reflection-free defaults are present, invoke the constructor directly
      return BenefitsCardListModel(
        unUseList = unUseList!!,
        usedList = usedList!!,
        loseList = loseList!!
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<BenefitsCardListModel<T>> = this.constructorRef ?:
        (BenefitsCardListModel::class.java.getDeclaredConstructor(List::class.java,
        List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        as Constructor<BenefitsCardListModel<T>>)
      .also {
      // The constructor found on the first partial object is cached for later calls.
      this.constructorRef = it }
    // For example, with only used present mask0 is -6, so unUseList and loseList become empty
    // lists even though null is passed for them. The final null fills the marker parameter.
    return localConstructor.newInstance(
        unUseList,
        usedList,
        loseList,
        mask0,
        null
    )
  }

  /**
   * A null value throws; otherwise the keys are written as not_used, used, not_expire.
   */
  override fun toJson(writer: JsonWriter, value_: BenefitsCardListModel<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("not_used")
    listOfTNullableAnyAdapter.toJson(writer, value_.unUseList)
    writer.name("used")
    listOfTNullableAnyAdapter.toJson(writer, value_.usedList)
    writer.name("not_expire")
    listOfTNullableAnyAdapter.toJson(writer, value_.loseList)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("BenefitsCardListModel").append(')') }
}
