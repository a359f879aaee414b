/*
 * Converts AuthUuidModel to and from JSON with Moshi, sharing one String adapter for device_id and
 * auth_token and using a long adapter for timestamp. fromJson skips unknown keys, rejects explicit
 * JSON nulls, and clears mask bits 0 and 2 for the two strings that have defaults. timestamp has
 * no default, so it is never tracked in the mask, and its absence throws missingProperty. With
 * both strings present the constructor is called directly; otherwise a cached reflective
 * constructor receives the mask. toJson writes all three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AuthUuidModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthUuidModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "timestamp", "auth_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "deviceId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "timestamp"
    )

    @Volatile
    private var constructorRef: Constructor<AuthUuidModel>? = null

    override fun fromJson(reader: JsonReader): AuthUuidModel {
        var deviceId: String? = null
        // timestamp is nullable with no starting value so a missing timestamp can be detected
        // after the loop; unlike the strings, it clears no mask bit.
        var timestamp: Long? = null
        var authToken: String? = null
        // Bit 0 tracks device_id and bit 2 tracks auth_token, matching their constructor
        // positions, while bit 1, the timestamp's slot, stays set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceId =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "deviceId", "device_id",
                            reader
                        )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    timestamp =
                        longAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("timestamp", "timestamp", reader)
                }
                2 -> {
                    authToken =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "authToken", "auth_token", reader
                        )
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        // If both strings are read, mask is -1 with bits 0 and 2 cleared, which is -6
        // (0xfffffffa). For example, a body with only device_id and timestamp gives -2, so the
        // reflective branch runs and authToken takes its default.
        reader.endObject()
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        return if (mask == 0xfffffffa.toInt()) {
            AuthUuidModel(
                deviceId = deviceId as String,
                timestamp = timestamp ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
                authToken = authToken as String
            )
        } else {
            // The signature is String, primitive long, String, then the int mask and the marker.
            // Checking with missingProperty before the call keeps null out of the primitive long
            // slot.
            val localConstructor: Constructor<AuthUuidModel> =
                this.constructorRef ?: AuthUuidModel::class.java.getDeclaredConstructor(
                    String::class.java, Long::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                deviceId, timestamp ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
                authToken, mask, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AuthUuidModel?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All three keys are written on every call, even when the strings are empty.
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value.authToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthUuidModel)"
}
