/*
 * Converts AdsConfigsModel to and from a JSON object with keys update_time and list, handing the
 * number and the map of AdConfigModel entries to adapters obtained from the Moshi instance at
 * construction. Reading tracks which keys appeared in an int mask. When both keys appear, the
 * primary constructor is called directly; otherwise a reflectively found default-arguments
 * constructor receives the mask and fills in the rest.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AdsConfigsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdsConfigsModel>() {

    /**
     * Cached on first use; concurrent first reads may each perform the lookup, and the last write
     * wins with an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AdsConfigsModel>? = null

    /**
     * Positions here match the when branches below: update_time is 0, list is 1, and any other
     * name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("update_time", "list")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "updateTime"
    )

    private val mutableMapOfStringAdConfigModelAdapter:
            JsonAdapter<MutableMap<String, AdConfigModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                AdConfigModel::class.java
            ), emptySet(),
            "ads"
        )

    override fun fromJson(reader: JsonReader): AdsConfigsModel {
        var updateTime: Long? = 0L
        var ads: MutableMap<String, AdConfigModel>? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null for either
            // key throws rather than taking the default.
            when (reader.selectName(options)) {
                0 -> {
                    updateTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("updateTime", "update_time", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    ads = mutableMapOfStringAdConfigModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("ads", "list", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Starting from -1 and clearing bits 0 and 1 gives -4, so this branch means both keys were
        // read and the casts cannot fail; with only update_time present the mask is -2 and the
        // reflective path runs.
        if (mask == -4) {
            return AdsConfigsModel(
                updateTime = updateTime as Long,
                ads = ads as MutableMap<String, AdConfigModel>
            )
        }

        // Missing fields are filled with their defaults by the synthetic constructor
        val localConstructor: Constructor<AdsConfigsModel> = this.constructorRef
            ?: AdsConfigsModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                MutableMap::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that singles out the default-arguments
        // constructor.
        return localConstructor.newInstance(updateTime, ads, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AdsConfigsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("update_time")
        longAdapter.toJson(writer, value.updateTime)

        writer.name("list")
        mutableMapOfStringAdConfigModelAdapter.toJson(writer, value.ads)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdsConfigsModel)"
    }
}
