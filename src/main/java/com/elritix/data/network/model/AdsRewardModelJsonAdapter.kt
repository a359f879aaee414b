/*
 * Reads and writes AdsRewardModel as a JSON object holding one integer under reward, using an Int
 * adapter from the supplied Moshi. A present key leads to a direct constructor call. An absent key
 * sends the mask to a cached reflective constructor, so reward takes its declared default of 0,
 * and unknown keys are skipped.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AdsRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsRewardModel>() {

    @Volatile
    private var constructorRef: Constructor<AdsRewardModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("reward")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "reward"
    )

    override fun fromJson(reader: JsonReader): AdsRewardModel {
        var reward: Int? = 0
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns 0 for reward and -1 for any other name; an explicit null value
            // throws instead of falling back to 0.
            when (reader.selectName(options)) {
                0 -> {
                    reward = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("reward", "reward", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Clearing bit 0 of -1 gives -2, meaning reward was present; an empty object leaves the
        // mask at -1 and uses the reflective path.
        if (mask == -2) {
            return AdsRewardModel(
                reward = reward as Int
            )
        }

        // Missing fields are filled with their defaults by the synthetic constructor
        val localConstructor: Constructor<AdsRewardModel> = this.constructorRef
            ?: AdsRewardModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(reward, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AdsRewardModel?) {
        // Null input is rejected here; wrapping the adapter with nullSafe writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("reward")
        intAdapter.toJson(writer, value.reward)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdsRewardModel)"
    }
}
