/*
 * Maps EmailPasswordModel to and from a JSON object with the string keys email, password and
 * nickname. fromJson reads keys in any order and clears one mask bit per key seen. When all three
 * keys appear, it calls the three-argument constructor. Otherwise it uses a reflective
 * constructor, cached per adapter, so that absent parameters take their defaults.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class EmailPasswordModelJsonAdapter(moshi: Moshi) : JsonAdapter<EmailPasswordModel>() {

    /**
     * Key order fixes the indexes that selectName returns: 0 is email, 1 is password, 2 is
     * nickname, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "password",
        "nickname"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "email"
    )

    /**
     * Set on the first object that lacks a key, and reused after that. Concurrent first calls may
     * each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmailPasswordModel>? = null

    override fun fromJson(reader: JsonReader): EmailPasswordModel? {
        var email: String? = null
        var password: String? = null
        var nickname: String? = null
        // Starts with every bit set. Bit 0 tracks email, bit 1 password and bit 2 nickname, so a
        // bit still set marks an absent key. A repeated key overwrites the value and leaves its
        // bit cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of counting as absent.
                    email = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("password", "password", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    nickname = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("nickname", "nickname", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three bits cleared, -1 becomes 0xFFFFFFF8. For example, {"email":"a"} leaves
        // 0xFFFFFFFE and takes the reflective path.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters present
            EmailPasswordModel(
                email = email as String,
                password = password as String,
                nickname = nickname as String
            )
        } else {
            // Takes the three values, the mask and a marker passed as null. Set bits make the
            // matching parameters use their defaults in place of the nulls passed.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef
                ?: EmailPasswordModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            constructor.newInstance(
                email, password, nickname,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, emailPasswordModel: EmailPasswordModel?) {
        if (emailPasswordModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, emailPasswordModel.email)
        writer.name("password")
        stringAdapter.toJson(writer, emailPasswordModel.password)
        writer.name("nickname")
        stringAdapter.toJson(writer, emailPasswordModel.nickname)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 41 covers the 40 characters of "GeneratedJsonAdapter(EmailPasswordModel)".
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("EmailPasswordModel").append(')')
        }
    }
}
