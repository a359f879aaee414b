/*
 * Reads and writes ShelfQuickListModel as JSON and lets either key be absent by falling back to
 * the data class defaults. fromJson records which keys it saw in a bitmask. When both keys appear,
 * it calls the constructor directly. Otherwise it calls Kotlin's synthetic default-argument
 * constructor through reflection and caches it for later calls.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShelfQuickListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfQuickListModel>() {

    private val options = JsonReader.Options.of("data", "total")

    private val listOfShelfQuickModelAdapter = moshi.adapter<List<ShelfQuickModel>>(Types.newParameterizedType(List::class.java, ShelfQuickModel::class.java), emptySet(), "data")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<ShelfQuickListModel>? = null

    override fun fromJson(reader: JsonReader): ShelfQuickListModel {
        var data: List<ShelfQuickModel>? = null
        var total: Int? = 0
        // Bit 0 stands for data and bit 1 for total; a bit still set when the object ends means
        // that key was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfShelfQuickModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    total = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -4 (0xfffffffc), meaning every value was read, so the casts
        // below cannot fail.
        return if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            ShelfQuickListModel(
                data = data as List<ShelfQuickModel>,
                total = total as Int,
            )
        } else {
            val localConstructor = constructorRef
                ?: ShelfQuickListModel::class.java.getDeclaredConstructor(List::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults;
            // for example, if only total is present the mask is 0xfffffffe, so data becomes an
            // empty list.
            localConstructor.newInstance(data, total, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ShelfQuickListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfShelfQuickModelAdapter.toJson(writer, value.data)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShelfQuickListModel)"
    }
}
