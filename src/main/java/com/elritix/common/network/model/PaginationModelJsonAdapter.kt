/*
 * Converts PaginationModel<T> to and from JSON for whatever element type T the adapter is built
 * with. The constructor takes exactly one type argument and builds the adapter for the "data" list
 * from it. It also keeps adapters for the total, the nullable offset and the nullable token.
 * fromJson reads the four keys and clears one mask bit for each. If all four appeared, it calls
 * the constructor directly; otherwise it calls the cached synthetic defaults constructor with the
 * mask. toJson writes all four keys in a fixed order.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PaginationModelJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<PaginationModel<T>>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("data", "total", "next_offset", "next_id")

    /**
     * Assigned in init because it depends on the runtime type argument, unlike the other adapters.
     */
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>>

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "total")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "next")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextToken")

    @Volatile
    private var constructorRef: Constructor<PaginationModel<T>>? = null

    init {
      // Moshi passes one Type per type parameter, and PaginationModel has only T, so any other
      // count is rejected.
      if (types.size != 1) {
        throw IllegalArgumentException("TypeVariable mismatch: " +
                "Expecting 1 type for generic type variables [T], but received ${types.size}")
      }
      val `type` = types[0]
      listOfTNullableAnyAdapter = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
          `type`), emptySet(), "data")
    }

    override fun fromJson(reader: JsonReader): PaginationModel<T>? {
        var result: PaginationModel<T>? = null
        var mask0 = -1
        reader.beginObject()
        var data_: List<T>? = null
        // Starts non-null so the reflective call can unbox it into the primitive int parameter
        // when "total" is absent.
        var total: Int? = 0
        var next: Int? = null
        var nextToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = listOfTNullableAnyAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
                        "data", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total",
                      reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null is accepted and still clears the bit, so it yields null;
                    // only a missing key yields the default of 0.
                    next = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    nextToken = nullableStringAdapter.fromJson(reader)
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
        // 0xfffffff0 means bits 0 to 3 are all clear. For
        // {"data":[],"total":5,"next_offset":null}, mask0 ends as 0xfffffff8, so bit 3 stays set:
        // nextToken takes its default null, and next is null.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            result = PaginationModel(
                data = data_ as List<T>,
                total = total!!,
                next = next,
                nextToken = nextToken
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this@PaginationModelJsonAdapter.constructorRef ?:
                (PaginationModel::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
                as Constructor<PaginationModel<T>>).also {
                this@PaginationModelJsonAdapter.constructorRef = it
            }
            // data_ is null here when "data" was missing, and its set bit makes the constructor
            // substitute an empty list.
            result = localConstructor.newInstance(
                    /* data_ = */ data_,
                    /* total = */ total,
                    /* next = */ next,
                    /* nextToken = */ nextToken,
                    /* mask0 = */ mask0,
                    /* DefaultConstructorMarker = */ null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PaginationModel<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("next_offset")
        nullableIntAdapter.toJson(writer, value_.next)
        writer.name("next_id")
        nullableStringAdapter.toJson(writer, value_.nextToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaginationModel)"
}
