/*
 * Converts JSON objects to and from RegisterModel, whose four string properties use the keys
 * mobile, password, smscode and nickname. fromJson reads keys in any order and records in a
 * bitmask which ones arrived. It then calls the plain constructor, or a cached reflective one that
 * lets defaults fill the gaps. The options list, the when branches and the mask bits share one
 * index order, so adding or moving a key means changing all three.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RegisterModelJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mobile", "password", "smscode", "nickname")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "mobile")
    @Volatile
    private var constructorRef: Constructor<RegisterModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RegisterModel)"

    override fun fromJson(reader: JsonReader): RegisterModel {
        var mobile: String? = null
        var password: String? = null
        var smsCode: String? = null
        var nickName: String? = null
        // Every bit starts set and each key read clears its own bit, so with all four keys read
        // the value is -1 and not 0b1111, which is -16.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here instead of being stored, because the property is a
                    // non-null String; a repeated key just overwrites the earlier value.
                    mobile = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mobile",
                        "mobile", reader)
                    mask = mask and 1.inv() }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
                        "password", reader)
                    mask = mask and 2.inv() }
                2 -> {
                    smsCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("smsCode",
                        "smscode", reader)
                    mask = mask and 4.inv() }
                3 -> {
                    nickName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nickName",
                        "nickname", reader)
                    mask = mask and 8.inv() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue() }
            }
        }
        reader.endObject()
        return if (mask == -16) {
            // All parameters present, we can use the direct constructor.
            RegisterModel(
                mobile as String,
                password as String,
                smsCode as String,
                nickName as String
            )
        } else {
            // Reflectively invoke the synthetic constructor when some parameters are absent.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                RegisterModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Example: a body with only mobile and password gives mask -4, so bits 2 and 3 are
            // still set. Kotlin's mask-taking constructor replaces a passed value with the
            // parameter's default wherever its bit is set and it has a default. The final null
            // fills the marker slot.
            localConstructor.newInstance(mobile, password, smsCode, nickName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RegisterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, so JSON produced here takes the direct-constructor path when it is
        // read back.
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("smscode")
        stringAdapter.toJson(writer, value.smsCode)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickName)
        writer.endObject()
    }
}
