/*
 * Converts VipDailyRewardsModel to and from JSON objects. fromJson reads keys in any order,
 * matches them against options and records in a bitmask which of the four properties it saw. It
 * then calls the normal constructor when all four arrived, or a reflective defaults constructor
 * that lets the model's default values fill the gaps. toJson writes all four keys every time, so
 * values that were defaulted on read come back out explicitly.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class VipDailyRewardsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VipDailyRewardsModel>() {
    /**
     * Index order here is what the when branches in fromJson rely on: 0 reward, 1 premium_name, 2
     * has_received, 3 desc; reordering one means reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reward", "premium_name", 
        "has_received", "desc")

    /**
     * One String adapter serves reward, premiumName and desc.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reward")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasReceived")

    @Volatile
    private var constructorRef: Constructor<VipDailyRewardsModel>? = null

    override fun fromJson(reader: JsonReader): VipDailyRewardsModel {
        var reward: String? = null
        var premiumName: String? = null
        // Starts as false rather than null because newInstance unboxes it into a primitive boolean
        // parameter even when the key is absent, where null would throw.
        var hasReceived: Boolean? = false
        var desc: String? = null

        // Bit i stays set while property i is missing, and each matched key clears its bit. A
        // repeated key just overwrites the value and clears a bit that is already clear.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is an error, not a cue for the default: unexpectedNull throws,
                    // and only a missing key gets the default.
                    reward = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("reward",
                            "reward", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    premiumName = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("premiumName", "premium_name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    hasReceived = booleanAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("hasReceived", "has_received", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc",
                            "desc", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // selectName returned -1 for an unknown key: drop both the name and its whole
                    // value so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with bits 1, 2, 4 and 8 cleared, meaning all four keys were read. Example:
        // only reward and desc present gives -1 & ~1 & ~8 = -10, so the else branch runs and
        // premiumName becomes "" and hasReceived false.
        @Suppress("DEPRECATION")
        return if (mask0 == -16) {
            VipDailyRewardsModel(
                reward = reward as String,
                premiumName = premiumName as String,
                hasReceived = hasReceived!!,
                desc = desc as String
            )
        } else {
            // Kotlin's synthetic default-argument constructor takes the four properties, then the
            // int mask whose set bits pick defaults, then a marker parameter passed as null.
            val constructor = constructorRef ?:
                    VipDailyRewardsModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Absent String properties are passed as null here; their set mask bits make the
            // constructor use the defaults instead.
            constructor.newInstance(reward, premiumName, hasReceived, desc, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VipDailyRewardsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reward")
        stringAdapter.toJson(writer, value.reward)
        writer.name("premium_name")
        stringAdapter.toJson(writer, value.premiumName)
        writer.name("has_received")
        booleanAdapter.toJson(writer, value.hasReceived)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VipDailyRewardsModel)"
}
