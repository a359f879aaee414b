/*
 * Converts SubRecommendModel to and from JSON with Moshi, handing the title string and the data
 * list to adapters obtained from the Moshi instance. fromJson reads the keys in any order, skips
 * unknown ones, rejects explicit nulls, and records in a bit mask which of the two fields arrived.
 * When both arrived it calls the primary constructor. Otherwise it calls Kotlin's synthetic
 * default-argument constructor, found by reflection and cached, so absent fields take their
 * declared defaults. toJson writes both keys every time and refuses a null value.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class SubRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<SubRecommendModel>() {
    /**
     * Order matters: selectName returns 0 for title and 1 for data, matching the when branches
     * below, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfStoreRecommendModelAdapter: JsonAdapter<List<StoreRecommendModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StoreRecommendModel::class.java
            ), emptySet(), "recommends"
        )

    @Volatile
    private var constructorRef: Constructor<SubRecommendModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubRecommendModel)"

    override fun fromJson(reader: JsonReader): SubRecommendModel {
        var title: String? = null
        var recommends: List<StoreRecommendModel>? = null
        // Starts with all bits set. Bit 0 stands for title and bit 1 for data, and each is cleared
        // when its key is read, so a bit still set tells the synthetic constructor to use that
        // parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    // A repeated title key just overwrites the value, and clearing the same bit
                    // again changes nothing.
                    mask = mask and (1.inv())
                }
                1 -> {
                    recommends = listOfStoreRecommendModelAdapter.fromJson(reader)
                    if (recommends == null) {
                        throw Util.unexpectedNull("recommends", "data", reader)
                    }
                    mask = mask and (2.inv())
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this branch runs only when both keys were
        // present. For example, JSON with only title leaves mask at -2 and goes to the reflective
        // path, where recommends becomes an empty list.
        return if (mask == (-4)) {
            SubRecommendModel(
                title as String,
                recommends as List<StoreRecommendModel>
            )
        } else {
            // The signature is the two properties, then the Int mask and the
            // DefaultConstructorMarker. A missing title arrives here as null but is replaced by
            // its default because its mask bit is still set.
            val localConstructor: Constructor<SubRecommendModel> =
                this.constructorRef ?: SubRecommendModel::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                title,
                recommends,
                mask,
                null
            )
        }
    }


    /**
     * Both fields are written even when they hold their defaults; writing a null value needs the
     * adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SubRecommendModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("data")
        listOfStoreRecommendModelAdapter.toJson(writer, value.recommends)
        writer.endObject()
    }
}
