/*
 * Reads and writes WechatPaylDetailModel as a flat JSON object of seven string keys, where
 * "package" maps to packageField. fromJson fills nullable locals and clears one bit of mask0 for
 * each key found. With all seven present it calls the primary constructor; otherwise it calls a
 * reflectively cached default-argument constructor. toJson emits all seven keys in declaration
 * order, including values that still hold the empty-string defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class WechatPaylDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<WechatPaylDetailModel>() {
    /**
     * Option indexes 0 to 6 line up with the when branches and with mask bits 1, 2, 4 up to 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appid", "partnerid",
            "prepayid", "package", "noncestr", "timestamp", "sign")
    /**
     * One String adapter serves all seven properties.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "appid")
    @Volatile
    private var constructorRef: Constructor<WechatPaylDetailModel>? = null
    override fun fromJson(reader: JsonReader): WechatPaylDetailModel {
        var mask0 = -1
        var appid: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var packageField: String? = null
        var noncestr: String? = null
        var timestamp: String? = null
        var sign: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a key outside the options; both the name and its
                    // value must be consumed to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected with a JsonDataException naming the property and the
                    // JSON key, rather than falling back to the empty-string default.
                    appid = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("appid",
                            "appid", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    partnerid = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("partnerid",
                            "partnerid", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    prepayid = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("prepayid",
                            "prepayid", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    packageField = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("packageField",
                            "package", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    noncestr = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("noncestr",
                            "noncestr", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("timestamp",
                            "timestamp", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    sign = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sign",
                            "sign", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a property read from JSON; set bits take the constructor defaults.
        return if (mask0 == -(2.shl(6))) {
            // Reached only when all seven keys were read, so each !! holds: clearing bits 0 to 6
            // from -1 leaves ~0x7F, which is -128, the same as -(2 shl 6).
            WechatPaylDetailModel(appid!!, partnerid!!, prepayid!!, packageField!!, noncestr!!,
                timestamp!!, sign!!)
        } else {
            // For example, a payload missing only "sign" ends with mask0 = -128 or 0x40 = -64, so
            // the synthetic constructor gets sign = null with bit 0x40 set and uses "" instead.
            val localConstructor: Constructor<WechatPaylDetailModel> = constructorRef ?:
                    WechatPaylDetailModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
            localConstructor.newInstance(appid, partnerid, prepayid, packageField, noncestr, timestamp,
                    sign, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WechatPaylDetailModel?) {
        if (value == null) {
            // Null is rejected here; a nullable slot needs this adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appid")
        stringAdapter.toJson(writer, value.appid)
        writer.name("partnerid")
        stringAdapter.toJson(writer, value.partnerid)
        writer.name("prepayid")
        stringAdapter.toJson(writer, value.prepayid)
        writer.name("package")
        stringAdapter.toJson(writer, value.packageField)
        writer.name("noncestr")
        stringAdapter.toJson(writer, value.noncestr)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WechatPaylDetailModel)"
}
