/*
 * Converts PasswordModel to and from a JSON object with the keys mobile, password and smscode.
 * fromJson matches each key against options, skips unknown keys, and lets a repeated key overwrite
 * the earlier value. It records in a bit mask which parameters it read. When all three were read
 * it calls the constructor directly; otherwise it uses the Kotlin defaults constructor, found by
 * reflection once and cached in constructorRef.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasswordModelJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordModel>() {
    /**
     * The position in this list is what selectName returns, so it must match the when branches: 0
     * mobile, 1 password, 2 smscode.
     */
    private val options = JsonReader.Options.of("mobile", "password", "smscode")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "mobile")

    /**
     * A null read here is kept as smsCode, while a null from stringAdapter is turned into an
     * unexpectedNull error by the caller.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "smsCode")

    @Volatile
    private var constructorRef: Constructor<PasswordModel>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PasswordModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PasswordModel {
        var mobile: String? = null
        var password: String? = null
        var smsCode: String? = null
        // Starts with every bit set, and each property read clears its bit: bit 0 mobile, bit 1
        // password, bit 2 smsCode. Example: reading only mobile leaves 0xfffffffe, so the set bits
        // 1 and 2 make the defaults constructor use defaults for password and smsCode.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mobile = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    smsCode = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was read: call the constructor directly, otherwise let the defaults constructor fill the gaps
        if (_mask == 0xfffffff8.toInt()) {
            return PasswordModel(
                mobile as String,
                password as String,
                smsCode
            )
        } else {
            val localConstructor: Constructor<PasswordModel> = this.constructorRef ?:
            PasswordModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                mobile,
                password,
                smsCode,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PasswordModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("smscode")
        nullableStringAdapter.toJson(writer, value.smsCode)
        writer.endObject()
    }
}
