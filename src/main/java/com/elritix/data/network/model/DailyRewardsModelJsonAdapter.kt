/*
 * Converts a JSON object with keys "reward" and "premium_name" to and from DailyRewardsModel
 * through one shared String adapter. fromJson records in a bitmask which keys appeared, then
 * builds the model either with the plain constructor or with the default-arguments constructor,
 * which it looks up by reflection once and caches. toJson writes both fields under their JSON
 * names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DailyRewardsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyRewardsModel>() {
    /**
     * Option indexes match the when branches in fromJson: 0 is reward and 1 is premium_name, and
     * any key outside the list selects -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("reward", "premium_name")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reward")
    /**
     * Caches the constructor lookup. Concurrent first calls may each resolve it, and each stores
     * an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DailyRewardsModel>? = null

    override fun fromJson(reader: JsonReader): DailyRewardsModel {
        // All bits start set, and a set bit tells the default-arguments constructor to use that
        // parameter's default. Bit 0 is cleared for reward and bit 1 for premium_name.
        var mask0 = -1
        var reward: String? = null
        var premiumName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reward = stringAdapter.fromJson(reader)
                    if (reward == null) {
                        throw Util.unexpectedNull("reward", "reward", reader)
                    }
                    mask0 = mask0 and -2
                }
                1 -> {
                    premiumName = stringAdapter.fromJson(reader)
                    if (premiumName == null) {
                        throw Util.unexpectedNull("premiumName", "premium_name", reader)
                    }
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        val result: DailyRewardsModel
        // -4 means both bits were cleared, so both keys appeared. If only reward is present, the
        // mask is -1 and -2 = -2, bit 1 stays set, and premiumName takes its default.
        if (mask0 == -4) {
            result = DailyRewardsModel(reward as String, premiumName as String)
        } else {
            // Some defaulted values were absent, so the synthetic default-arguments constructor is used.
            var localConstructor: Constructor<DailyRewardsModel>? = constructorRef
            if (localConstructor == null) {
                localConstructor = DailyRewardsModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            result = localConstructor.newInstance(reward, premiumName, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: DailyRewardsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("reward")
            stringAdapter.toJson(writer, value.reward)
            writer.name("premium_name")
            stringAdapter.toJson(writer, value.premiumName)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyRewardsModel)"
    }
}
