/*
 * Converts JSON objects to and from DiscoverChannelListModel through Moshi. fromJson walks the
 * object's keys and hands the "list" value to a delegate list adapter. It skips every other key
 * and records in a bit mask whether "list" appeared. Depending on that mask, it calls either the
 * plain constructor or a reflected default-argument constructor, which is cached in a volatile
 * field after the first lookup. toJson always writes the single "list" key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class DiscoverChannelListModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscoverChannelListModel>() {

    /**
     * selectName returns 0 for "list" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    @Suppress("UNCHECKED_CAST")
    private val listOfDiscoverChannelModelAdapter: JsonAdapter<List<DiscoverChannelModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DiscoverChannelModel::class.java,
            ),
            emptySet(),
            "list",
        )

    /**
     * Filled lazily; concurrent first calls may each look the constructor up, which only repeats
     * work.
     */
    @Volatile
    private var constructorRef: Constructor<DiscoverChannelListModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverChannelListModel)"

    override fun fromJson(reader: JsonReader): DiscoverChannelListModel {
        var listValue: List<DiscoverChannelModel>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    listValue = listOfDiscoverChannelModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull("list", "list", reader)
                    // Clears bit 0: -1 and ~1 gives -2, marking "list" as present.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            DiscoverChannelListModel(listValue!!)
        } else {
            val localConstructor: Constructor<DiscoverChannelListModel> =
                constructorRef ?: DiscoverChannelListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.java,
                    DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Here bit 0 is still set, so the default-argument constructor receives a null list
            // with mask -1 and substitutes emptyList().
            localConstructor.newInstance(listValue, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DiscoverChannelListModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("list")
        listOfDiscoverChannelModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
