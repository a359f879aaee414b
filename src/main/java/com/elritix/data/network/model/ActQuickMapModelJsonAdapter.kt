/*
 * Converts between JSON and ActQuickMapModel for Moshi. The only known key, list, holds an object
 * whose string keys map to ActQuickModel values. fromJson reads that key through a map adapter and
 * clears bit 0 of a mask once the key is seen. It then uses the plain constructor if list was
 * present, or Kotlin's defaults constructor, cached in constructorRef, if it was absent. toJson
 * always writes the list key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActQuickMapModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActQuickMapModel>() {
    @Volatile
    private var constructorRef: Constructor<ActQuickMapModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list")
    /**
     * The map type is built with Types so the adapter gets both the key type and the value type.
     * Each value is read by the adapter Moshi supplies for ActQuickModel.
     */
    private val mutableMapOfStringActQuickModelAdapter: JsonAdapter<MutableMap<String, ActQuickModel>> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, ActQuickModel::class.java),
        emptySet(),
        "collection"
    )

    override fun fromJson(reader: JsonReader): ActQuickMapModel {
        var collection: MutableMap<String, ActQuickModel>? = null
        // A cleared bit marks a property that was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    collection = mutableMapOfStringActQuickModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("collection", "list",reader)
                    // A JSON null under list has already thrown above rather than falling back to
                    // the empty-map default.
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1.inv() is -2, with every bit set except bit 0, which is what mask holds once list has
        // been read. A missing list leaves mask at -1.
        if (mask == 0x1.inv()) {
            return ActQuickMapModel(collection as MutableMap<String, ActQuickModel>)
        } else {
            // Let the synthetic defaults constructor fill in the missing property.
            val localConstructor: Constructor<ActQuickMapModel> = this.constructorRef
                ?: ActQuickMapModel::class.java.getDeclaredConstructor(
                    MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With mask -1, bit 0 is set, so the constructor ignores the null collection and uses
            // the declared default, a new empty mutable map.
            return localConstructor.newInstance(collection, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ActQuickMapModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        mutableMapOfStringActQuickModelAdapter.toJson(writer, value.collection)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActQuickMapModel)"
    }
}
