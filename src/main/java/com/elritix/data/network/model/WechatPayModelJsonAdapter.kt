/*
 * Converts between JSON and WechatPayModel, mapping the JSON key "payload" to the detail property
 * and handing its body to the WechatPaylDetailModel adapter. fromJson clears a bit in a mask when
 * "payload" appears. Only then does it call the one-argument constructor directly; otherwise it
 * reaches the Kotlin default-argument constructor by reflection, so the model's own default
 * applies. toJson always names the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class WechatPayModelJsonAdapter(moshi: Moshi) : JsonAdapter<WechatPayModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")
    /**
     * Nullable adapter, so a JSON null for "payload" gives a null detail and still counts as
     * present, which replaces the constructor default.
     */
    private val nullableWechatPaylDetailModelAdapter = moshi.adapter<WechatPaylDetailModel?>(WechatPaylDetailModel::class.java, emptySet(), "detail")
    @Volatile
    private var constructorRef: Constructor<WechatPayModel>? = null
    override fun fromJson(reader: JsonReader): WechatPayModel {
        var mask0 = -1
        var detail: WechatPaylDetailModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values; if "payload" repeats, the last
                    // one wins.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    detail = nullableWechatPaylDetailModelAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a property read from JSON; set bits take the constructor defaults.
        return if (mask0 == -2) {
            WechatPayModel(detail)
        } else {
            // Looked up once and cached; the extra Int is the mask, and null is passed for the
            // final parameter, which only marks the synthetic signature.
            val localConstructor: Constructor<WechatPayModel> = constructorRef ?:
                    WechatPayModel::class.java.getDeclaredConstructor(WechatPaylDetailModel::class.java,
                    Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(detail, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WechatPayModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        nullableWechatPaylDetailModelAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WechatPayModel)"
}
