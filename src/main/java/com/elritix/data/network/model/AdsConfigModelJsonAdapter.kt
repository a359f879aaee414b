/*
 * Converts AdsConfigModel to and from JSON with Moshi, reading "update_time" as a Long and "ads"
 * as a list decoded by a delegate adapter for AdConfigItemModel. fromJson uses a two-bit mask to
 * choose between the direct constructor, when both keys were read, and a cached reflective
 * constructor that supplies defaults for the missing ones. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("unused")
class AdsConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsConfigModel>() {
    private val options = JsonReader.Options.of("update_time", "ads")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "updateTime"
    )
    /**
     * The type is built as a parameterized List of AdConfigItemModel, so Moshi looks up an adapter
     * for the element type as well.
     */
    private val listOfAdConfigItemModelAdapter: JsonAdapter<List<AdConfigItemModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, AdConfigItemModel::class.java
        ),
        emptySet(), "ads"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AdsConfigModel)"

    @Volatile
    private var constructorRef: Constructor<AdsConfigModel>? = null

    override fun fromJson(reader: JsonReader): AdsConfigModel? {
        var updateTime: Long? = 0L
        var ads: List<AdConfigItemModel>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    updateTime = longAdapter.fromJson(reader)
                    if (updateTime == null) {
                        throw JsonUtil.unexpectedNull(
                            "updateTime",
                            "update_time", reader
                        )
                    }
                    mask = mask and -2
                }
                1 -> {
                    ads = listOfAdConfigItemModelAdapter.fromJson(reader)
                    // A JSON null for "ads" throws, while an empty array gives an empty list and
                    // still clears bit 1.
                    if (ads == null) {
                        throw JsonUtil.unexpectedNull(
                            "ads", "ads",
                            reader
                        )
                    }
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        // -4 means both bits are clear. A body with only "update_time" leaves mask at -2, so bit 1
        // stays set and ads becomes emptyList() through the reflective constructor.
        return if (mask == -4) {
            AdsConfigModel(
                updateTime = updateTime!!,
                ads = ads!!
            )
        } else {
            // List::class.java matches the erased List parameter of the synthetic constructor, and
            // the result is cached after the first lookup.
            val localConstructor: Constructor<AdsConfigModel> = constructorRef
                ?: AdsConfigModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(updateTime, ads, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdsConfigModel?) {
        // A null model throws here, and nullSafe() is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("update_time")
        longAdapter.toJson(writer, value.updateTime)
        writer.name("ads")
        listOfAdConfigItemModelAdapter.toJson(writer, value.ads)
        writer.endObject()
    }
}
