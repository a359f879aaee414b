/*
 * Converts between JSON objects and AdRewardModel with Moshi, mapping eight snake_case keys such
 * as "props_reward" and "is_update_version" to the model's properties. fromJson reads keys in any
 * order and records in a bit mask which ones appeared. If all eight appeared, it calls the
 * constructor directly; otherwise it uses a cached reflective constructor that fills the rest with
 * the model's defaults. toJson writes all eight keys in a fixed order. The delegate adapters and
 * the cached constructor are the only state kept between calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("unused")
class AdRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdRewardModel>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * "code" through 7 for "show_book_num", and -1 for any other key.
     */
    private val options = JsonReader.Options.of(
        "code", "desc", "reward", "props_reward", "msg",
        "is_update_version", "advertis_page", "show_book_num"
    )

    /**
     * One Int adapter decodes and encodes all four Int keys, and "code" is only the property name
     * Moshi reports in its errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "code"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "desc"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "isUpdate"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AdRewardModel)"

    @Volatile
    private var constructorRef: Constructor<AdRewardModel>? = null

    override fun fromJson(reader: JsonReader): AdRewardModel? {
        var code: Int? = 0
        var desc: String? = null
        var reward: Int? = 0
        var propsReward: Int? = 0
        var msg: String? = null
        var isUpdate: Boolean? = false
        var page: String? = null
        var showBookNum: Int? = 0
        // Bit i stays set until the key at options index i is read, and -1 means every bit is set,
        // so no key has been seen yet.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, both name and value, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader)
                    // An explicit JSON null throws an error that names both the property and the
                    // JSON key, while only an absent key falls back to a default; if a key
                    // repeats, the last value wins.
                    if (code == null) {
                        throw JsonUtil.unexpectedNull(
                            "code", "code", reader
                        )
                    }
                    // -2 clears bit 0, and the later branches clear bits 1 to 7 with -3, -5, -9,
                    // -17, -33, -65 and -129.
                    mask = mask and -2
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw JsonUtil.unexpectedNull(
                            "desc", "desc", reader
                        )
                    }
                    mask = mask and -3
                }
                2 -> {
                    reward = intAdapter.fromJson(reader)
                    if (reward == null) {
                        throw JsonUtil.unexpectedNull(
                            "reward", "reward", reader
                        )
                    }
                    mask = mask and -5
                }
                3 -> {
                    propsReward = intAdapter.fromJson(reader)
                    if (propsReward == null) {
                        throw JsonUtil.unexpectedNull(
                            "props_reward",
                            "props_reward", reader
                        )
                    }
                    mask = mask and -9
                }
                4 -> {
                    msg = stringAdapter.fromJson(reader)
                    if (msg == null) {
                        throw JsonUtil.unexpectedNull(
                            "msg", "msg", reader
                        )
                    }
                    mask = mask and -17
                }
                5 -> {
                    isUpdate = booleanAdapter.fromJson(reader)
                    if (isUpdate == null) {
                        throw JsonUtil.unexpectedNull(
                            "isUpdate",
                            "is_update_version", reader
                        )
                    }
                    mask = mask and -33
                }
                6 -> {
                    page = stringAdapter.fromJson(reader)
                    if (page == null) {
                        throw JsonUtil.unexpectedNull(
                            "page", "advertis_page", reader
                        )
                    }
                    mask = mask and -65
                }
                7 -> {
                    showBookNum = intAdapter.fromJson(reader)
                    if (showBookNum == null) {
                        throw JsonUtil.unexpectedNull(
                            "showBookNum",
                            "show_book_num", reader
                        )
                    }
                    mask = mask and -129
                }
            }
        }
        reader.endObject()
        // -256 has exactly the low eight bits clear, so every key was read. If "msg" is absent,
        // bit 4 stays set, mask is -240, and the reflective path runs instead.
        return if (mask == -256) {
            AdRewardModel(
                code = code!!,
                desc = desc!!,
                reward = reward!!,
                props_reward = propsReward!!,
                msg = msg!!,
                isUpdate = isUpdate!!,
                page = page!!,
                showBookNum = showBookNum!!
            )
        } else {
            // Kotlin's synthetic default-arguments constructor takes the eight values, then the
            // mask, then a marker, for which null is passed. Each parameter whose bit is still set
            // gets the model's own default, so the placeholder locals above are ignored for
            // missing keys.
            val localConstructor: Constructor<AdRewardModel> = constructorRef
                ?: AdRewardModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                code, desc, reward, propsReward, msg, isUpdate, page, showBookNum,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdRewardModel?) {
        // A null model is rejected instead of being written as JSON null, and wrapping this
        // adapter with nullSafe() handles null before this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on each call, so passing this output back through fromJson takes
        // the direct constructor path.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("reward")
        intAdapter.toJson(writer, value.reward)
        writer.name("props_reward")
        intAdapter.toJson(writer, value.props_reward)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("is_update_version")
        booleanAdapter.toJson(writer, value.isUpdate)
        writer.name("advertis_page")
        stringAdapter.toJson(writer, value.page)
        writer.name("show_book_num")
        intAdapter.toJson(writer, value.showBookNum)
        writer.endObject()
    }
}
