/*
 * Converts AuthModel to and from JSON with Moshi, passing the nested user object to the UserModel
 * adapter Moshi supplies and the token to a String adapter. fromJson requires a non-null user and
 * tracks only the token in a bit mask, because token is the only property with a default. If the
 * token was read, it calls the constructor directly; otherwise it uses a cached reflective
 * constructor that fills in the default. toJson writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AuthModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "token")

    private val userModelAdapter: JsonAdapter<UserModel> = moshi.adapter(
        UserModel::class.java, emptySet(),
        "user"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "token"
    )

    @Volatile
    private var constructorRef: Constructor<AuthModel>? = null

    override fun fromJson(reader: JsonReader): AuthModel {
        var user: UserModel? = null
        var token: String? = null
        // Only bit 1, the token's position, is ever cleared. Bit 0 belongs to user, which has no
        // default, so the complete value 0xfffffffd is -3 with bit 0 still set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Reading user clears no bit; if user is absent, missingProperty catches it in
                    // both branches below.
                    user = userModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("user", "user", reader)
                }
                1 -> {
                    token =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("token", "token", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        return if (mask == 0xfffffffd.toInt()) {
            AuthModel(
                user = user ?: throw JsonUtil.missingProperty("user", "user", reader),
                token = token as String
            )
        } else {
            val localConstructor: Constructor<AuthModel> =
                this.constructorRef ?: AuthModel::class.java.getDeclaredConstructor(
                    UserModel::class.java, String::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // If the token is absent, token is null and mask is -1, so the constructor applies the
            // empty-string default.
            localConstructor.newInstance(
                user ?: throw JsonUtil.missingProperty("user", "user", reader),
                token, mask, null
            )
        }
    }

    /**
     * Both keys are written on every call, and a null model throws rather than being written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AuthModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("user")
        userModelAdapter.toJson(writer, value.user)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthModel)"
}
