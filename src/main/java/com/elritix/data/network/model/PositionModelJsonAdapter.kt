/*
 * Converts between JSON objects with "list" and "position" keys and PositionModel values,
 * delegating list elements to a PointWallModel adapter and the position to an Int adapter. Parsing
 * tracks the keys it reads in a bitmask. It uses the primary constructor when both keys are
 * present, or the reflected defaults constructor cached in constructorRef when either is missing.
 * Serialization writes both keys in a fixed order.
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
 * [JsonAdapter] for adapting [PositionModel].
 */
class PositionModelJsonAdapter(moshi: Moshi) : JsonAdapter<PositionModel>() {
    /**
     * selectName returns 0 for "list" and 1 for "position"; the when branches and the mask bits
     * rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "position")
    private val listOfPointWallModelAdapter: JsonAdapter<List<PointWallModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PointWallModel::class.java),
            emptySet(), "list")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

    /**
     * Written at most once per thread that misses the cache. A duplicate lookup in a race is
     * harmless because both results are equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<PositionModel>? = null

    override fun fromJson(reader: JsonReader): PositionModel {
        var list: List<PointWallModel>? = null
        // Kept non-null at 0 because the reflective call below passes it to a primitive int
        // parameter, where null would make newInstance fail.
        var position: Int? = 0
        // Bit 0 marks list as unread and bit 1 marks position as unread. All bits start set.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listOfPointWallModelAdapter.fromJson(reader)
                    if(list == null) {
                        // A present but null "list" is an error; only a missing key lets list
                        // default to empty.
                        throw unexpectedNull("list", "list", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    position = intAdapter.fromJson(reader)
                    if(position == null) {
                        throw unexpectedNull("position", "position", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // For example, {"position":3} leaves the mask at 0xfffffffd, so list falls back to
        // emptyList() through the branch below.
        return if(mask == 0xfffffffc.toInt()) {
            // Every property was read, so the primary constructor can be used.
            PositionModel(list = list as List<PointWallModel>, position = position!!)
        } else {
            val localConstructor: Constructor<PositionModel>? = constructorRef
            val constructor: Constructor<PositionModel> = localConstructor ?: run {
                val newConstructor: Constructor<PositionModel> = PositionModel::class.java
                    .getDeclaredConstructor(List::class.java, Int::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = newConstructor
                newConstructor
            }
            // Set mask bits tell the constructor to use the declared default for those arguments.
            // The final null fills the marker parameter.
            constructor.newInstance(list, position, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PositionModel?) {
        // Null input is refused; wrap with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfPointWallModelAdapter.toJson(writer, value.list)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PositionModel)"
    }

}
