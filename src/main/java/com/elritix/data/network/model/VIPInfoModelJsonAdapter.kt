/*
 * Maps VIPInfoModel to and from a JSON object with six snake_case keys. fromJson decodes each
 * recognised key with a boolean, string or long adapter shared across properties, clears that
 * key's bit in a mask, and skips any other key. When all six keys arrive it calls the primary
 * constructor directly. Otherwise it looks up a reflected constructor that takes the mask, caches
 * it, and uses it, so absent properties get their defaults such as false, 0 or an empty string.
 * toJson writes all six keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class VIPInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<VIPInfoModel>() {

    /**
     * Null until the first object that lacks a key; volatile so the cached constructor is visible
     * across threads, and a repeated lookup by racing threads yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VIPInfoModel>? = null

    /**
     * Indices 0 to 5 here are the selectName results handled in fromJson, and also the mask bits
     * cleared for those keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_open", "desc",
        "expiry_time", "member_h5",
        "member_privilege_h5", "member_desc"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isOpen")

    /**
     * Shared by desc, memberH5, memberPrivilegeH5 and memberDesc.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "expiryTime")

    override fun fromJson(reader: JsonReader): VIPInfoModel {
        // These are placeholders; any property whose bit stays set is replaced by its default in
        // the reflected constructor.
        var isOpen: Boolean? = false
        var desc: String? = null
        var expiryTime: Long? = 0
        var memberH5: String? = null
        var memberPrivilegeH5: String? = null
        var memberDesc: String? = null
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any known key throws instead of using the default.
                    isOpen = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isOpen", "is_open", reader)
                    mask = mask and -0x2
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask = mask and -0x3
                }
                2 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("expiryTime", "expiry_time", reader)
                    mask = mask and -0x5
                }
                3 -> {
                    memberH5 = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("memberH5", "member_h5", reader)
                    mask = mask and -0x9
                }
                4 -> {
                    memberPrivilegeH5 = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "memberPrivilegeH5",
                            "member_privilege_h5",
                            reader
                        )
                    mask = mask and -0x11
                }
                5 -> {
                    memberDesc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("memberDesc", "member_desc", reader)
                    mask = mask and -0x21
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has the six low bits cleared. Example: {"is_open":true,"expiry_time":0}
        // clears bits 0 and 2, giving 0xfffffffa, so desc, memberH5, memberPrivilegeH5 and
        // memberDesc take their empty-string defaults through the reflected path.
        return if (mask == 0xffffffc0.toInt()) {
            VIPInfoModel(
                isOpen as Boolean,
                desc as String,
                expiryTime as Long,
                memberH5 as String,
                memberPrivilegeH5 as String,
                memberDesc as String
            )
        } else {
            // The parameter types follow the six properties in declaration order, then the Int
            // mask and the marker class.
            val localConstructor: Constructor<VIPInfoModel> = this.constructorRef ?:
            VIPInfoModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                isOpen, desc, expiryTime, memberH5,
                memberPrivilegeH5, memberDesc, mask, null
            )
        }
    }

    /**
     * Throws for a null model; callers must wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: VIPInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_open")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("member_h5")
        stringAdapter.toJson(writer, value.memberH5)
        writer.name("member_privilege_h5")
        stringAdapter.toJson(writer, value.memberPrivilegeH5)
        writer.name("member_desc")
        stringAdapter.toJson(writer, value.memberDesc)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(VIPInfoModel)"
}
