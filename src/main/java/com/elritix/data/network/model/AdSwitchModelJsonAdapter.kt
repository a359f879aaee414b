/*
 * Converts AdSwitchModel to and from JSON with Moshi for the keys "before_time", "today_time",
 * "real_switch" and "today_switch". fromJson tracks in a four-bit mask which keys appeared. It
 * builds the model directly when all four were read, and otherwise through a cached reflective
 * constructor that applies the model's defaults. toJson always writes all four keys, and the Long
 * and Boolean delegate adapters are each shared by two properties.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("unused")
class AdSwitchModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdSwitchModel>() {
    /**
     * Positions 0 to 3 match the when branches and mask bits 0 to 3 in fromJson, and any other key
     * yields -1 and is skipped.
     */
    private val options = JsonReader.Options.of(
        "before_time", "today_time",
        "real_switch", "today_switch"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "beforeTime"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "realSwitch"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AdSwitchModel)"

    @Volatile
    private var constructorRef: Constructor<AdSwitchModel>? = null

    override fun fromJson(reader: JsonReader): AdSwitchModel? {
        var beforeTime: Long? = 0L
        var todayTime: Long? = 0L
        // These false values never reach the model when the key is missing, because the bit stays
        // set and the constructor uses its own default, true.
        var realSwitch: Boolean? = false
        var todaySwitch: Boolean? = false
        // For example, a body with only "before_time" and "real_switch" clears bits 0 and 2, which
        // leaves mask at -6.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    beforeTime = longAdapter.fromJson(reader)
                    // An explicit JSON null throws an error that names the property and the JSON
                    // key, and only a missing key falls back to a default.
                    if (beforeTime == null) {
                        throw JsonUtil.unexpectedNull(
                            "beforeTime",
                            "before_time", reader
                        )
                    }
                    mask = mask and -2
                }
                1 -> {
                    todayTime = longAdapter.fromJson(reader)
                    if (todayTime == null) {
                        throw JsonUtil.unexpectedNull(
                            "todayTime",
                            "today_time", reader
                        )
                    }
                    mask = mask and -3
                }
                2 -> {
                    realSwitch = booleanAdapter.fromJson(reader)
                    if (realSwitch == null) {
                        throw JsonUtil.unexpectedNull(
                            "realSwitch",
                            "real_switch", reader
                        )
                    }
                    mask = mask and -5
                }
                3 -> {
                    todaySwitch = booleanAdapter.fromJson(reader)
                    if (todaySwitch == null) {
                        throw JsonUtil.unexpectedNull(
                            "todaySwitch",
                            "today_switch", reader
                        )
                    }
                    mask = mask and -9
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all clear. In the -6 case above it is not, so the reflective
        // constructor sets todayTime to 0 and todaySwitch to true.
        return if (mask == -16) {
            AdSwitchModel(
                beforeTime = beforeTime!!,
                todayTime = todayTime!!,
                realSwitch = realSwitch!!,
                todaySwitch = todaySwitch!!
            )
        } else {
            // The constructor is looked up once by its four value types plus the Int mask and the
            // DefaultConstructorMarker, then reused from the volatile field.
            val localConstructor: Constructor<AdSwitchModel> = constructorRef
                ?: AdSwitchModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                beforeTime, todayTime, realSwitch, todaySwitch,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdSwitchModel?) {
        // Null is rejected here, so callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("before_time")
        longAdapter.toJson(writer, value.beforeTime)
        writer.name("today_time")
        longAdapter.toJson(writer, value.todayTime)
        writer.name("real_switch")
        booleanAdapter.toJson(writer, value.realSwitch)
        writer.name("today_switch")
        booleanAdapter.toJson(writer, value.todaySwitch)
        writer.endObject()
    }
}
