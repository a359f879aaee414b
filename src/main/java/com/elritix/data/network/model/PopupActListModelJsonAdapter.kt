/*
 * Converts between JSON objects with "list" and "total" keys and PopupActListModel values, using a
 * list adapter for PopupActModel elements and an Int adapter, both taken from the given Moshi.
 * fromJson records in a bitmask which keys it read. When both keys are present it calls the
 * primary constructor directly. Otherwise it calls Kotlin's defaults constructor, found by
 * reflection and cached in constructorRef, so that each missing property gets its declared
 * default. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for adapting [PopupActListModel].
 */
class PopupActListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PopupActListModel>() {
    /**
     * The position in this list is the index that selectName returns: 0 for "list" and 1 for
     * "total". The when branches and the mask bits below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")
    private val listOfPopupActModelAdapter: JsonAdapter<List<PopupActModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PopupActModel::class.java),
            emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    /**
     * Read and written without a lock. Two threads may both find it empty and look up the
     * constructor, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PopupActListModel>? = null

    override fun fromJson(reader: JsonReader): PopupActListModel {
        var list: List<PopupActModel>? = null
        // Starts at 0, not null, because the reflected constructor takes a primitive int, and
        // newInstance fails on a null argument there even when the mask makes the default win.
        var total: Int? = 0
        // Bit 0 tracks list and bit 1 tracks total, and a set bit means the key was not read. A
        // repeated key overwrites the earlier value, and its bit stays cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the whole value of an unknown key are consumed, so the
                    // next iteration starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listOfPopupActModelAdapter.fromJson(reader)
                    if(list == null) {
                        // An explicit JSON null throws a JsonDataException; only an absent key
                        // falls back to the default.
                        throw unexpectedNull("list", "list", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    total = intAdapter.fromJson(reader)
                    if(total == null) {
                        throw unexpectedNull("total", "total", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // For example, {"list":[]} alone leaves the mask at 0xfffffffe, with bit 1 still set, so
        // this check fails and total takes its default of 0.
        return if(mask == 0xfffffffc.toInt()) {
            // Every property was read, so the primary constructor can be used.
            PopupActListModel(list = list as List<PopupActModel>, total = total!!)
        } else {
            val localConstructor: Constructor<PopupActListModel>? = constructorRef
            val constructor: Constructor<PopupActListModel> = localConstructor ?: run {
                val newConstructor: Constructor<PopupActListModel> = PopupActListModel::class.java
                    .getDeclaredConstructor(List::class.java, Int::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = newConstructor
                newConstructor
            }
            // Each set bit in the mask makes the constructor replace that argument with its
            // default. The trailing null fills the marker parameter.
            constructor.newInstance(list, total, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PopupActListModel?) {
        if (value == null) {
            // A null value is refused here; writing null needs the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfPopupActModelAdapter.toJson(writer, value.list)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PopupActListModel)"
    }

}
