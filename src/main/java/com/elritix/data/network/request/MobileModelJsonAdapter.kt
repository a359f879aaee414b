/*
 * Reads and writes MobileModel as a JSON object with the string keys mobile and smscode. fromJson
 * clears one mask bit for each key it sees. When both keys appear, it builds the object through
 * the two-argument constructor. Otherwise it uses a cached reflective constructor that fills
 * absent properties with their empty-string defaults. toJson names both keys every time.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class MobileModelJsonAdapter(moshi: Moshi) : JsonAdapter<MobileModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "mobile",
        "smscode"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "mobile"
    )

    @Volatile
    private var constructorRef: Constructor<MobileModel>? = null

    override fun fromJson(reader: JsonReader): MobileModel? {
        var mobile: String? = null
        var smsCode: String? = null
        // Bit 0 tracks mobile and bit 1 tracks smsCode. A set bit means that key has not been read
        // yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mobile = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("mobile", "mobile", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // A null smscode throws instead of falling back to the empty-string default;
                    // only a missing key gets the default.
                    smsCode = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("smsCode", "smscode", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits turns -1 into 0xFFFFFFFC. For example, {"mobile":"1"} leaves
        // 0xFFFFFFFE with bit 1 set, so the reflective path gives smsCode the empty string.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters present
            MobileModel(
                mobile = mobile as String,
                smsCode = smsCode as String
            )
        } else {
            // The signature is two strings, an int mask and the marker type.
            // getDeclaredConstructor runs once, and constructorRef serves later calls.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef
                ?: MobileModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            constructor.newInstance(
                mobile, smsCode, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, mobileModel: MobileModel?) {
        if (mobileModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, mobileModel.mobile)
        writer.name("smscode")
        stringAdapter.toJson(writer, mobileModel.smsCode)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("MobileModel").append(')')
        }
    }
}
