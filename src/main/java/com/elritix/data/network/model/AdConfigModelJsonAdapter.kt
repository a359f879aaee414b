/*
 * Converts between JSON objects and AdConfigModel. fromJson walks the object once, matching keys
 * by index in a fixed list of fifteen names, and holds each value in a nullable local until the
 * end. It then builds the model with empty strings and zeros for any key it never saw. toJson
 * writes the same fifteen keys in the same order. It uses two value adapters, one for strings and
 * one for Ints, both taken from the Moshi given to the constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes AdConfigModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class AdConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfigModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "platform", "page", "page_title", "desc", "reward", "show_num", "interval", "total_num", "version_id", "page_id", "show_book_num", "dedicated_premium", "advertis_type", "next_ad_interval_time")

    /**
     * Shared by the five string properties, from id to desc.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by all ten Int properties; the property name is only used in lookup error messages. A
     * JSON number with a fraction, or one outside the Int range, fails to read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "reward")

    override fun toString(): String = "GeneratedJsonAdapter(AdConfigModel)"

    /**
     * Example: {"page":"home","reward":5,"other":[1]} yields page "home" and reward 5, leaves
     * everything else empty or 0, and skips other together with its whole array. {"interval":null}
     * throws, naming interval. If show_num appears twice, the second value is kept.
     */
    override fun fromJson(reader: JsonReader): AdConfigModel {
        var id: String? = null
        var platform: String? = null
        var page: String? = null
        var pageTitle: String? = null
        var desc: String? = null
        var reward: Int? = null
        var showNum: Int? = null
        var interval: Int? = null
        var totalNum: Int? = null
        var versionId: Int? = null
        var pageId: Int? = null
        var showBookNum: Int? = null
        var dedicatedPremium: Int? = null
        var advertisType: Int? = null
        var nextAdIntervalTime: Int? = null
        // Anything but an object fails here, before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Only the matched index decides the field, so these numbers must follow the order of
            // options; -1 means no name in the list matched.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)
                2 -> page = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("page", "page", reader)
                3 -> pageTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageTitle", "page_title", reader)
                4 -> desc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("desc", "desc", reader)
                5 -> reward = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reward", "reward", reader)
                6 -> showNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showNum", "show_num", reader)
                7 -> interval = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interval", "interval", reader)
                8 -> totalNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalNum", "total_num", reader)
                9 -> versionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("versionId", "version_id", reader)
                10 -> pageId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageId", "page_id", reader)
                11 -> showBookNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showBookNum", "show_book_num", reader)
                12 -> dedicatedPremium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                13 -> advertisType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("advertisType", "advertis_type", reader)
                14 -> nextAdIntervalTime = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nextAdIntervalTime", "next_ad_interval_time", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object, so the reader is left at whatever follows it in the outer document.
        reader.endObject()
        // A null local means the key was absent, because a present null already threw above. Each
        // one falls back to the same default as the model's constructor.
        return AdConfigModel(
            id = id ?: "",
            platform = platform ?: "",
            page = page ?: "",
            pageTitle = pageTitle ?: "",
            desc = desc ?: "",
            reward = reward ?: 0,
            showNum = showNum ?: 0,
            interval = interval ?: 0,
            totalNum = totalNum ?: 0,
            versionId = versionId ?: 0,
            pageId = pageId ?: 0,
            showBookNum = showBookNum ?: 0,
            dedicatedPremium = dedicatedPremium ?: 0,
            advertisType = advertisType ?: 0,
            nextAdIntervalTime = nextAdIntervalTime ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: AdConfigModel?) {
        // A null model throws IllegalArgumentException before anything is written, so the writer
        // is left untouched.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        // All fifteen keys are written every time, zeros and empty strings included, under the
        // JSON names that fromJson expects.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("page")
        stringAdapter.toJson(writer, value.page)
        writer.name("page_title")
        stringAdapter.toJson(writer, value.pageTitle)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("reward")
        intAdapter.toJson(writer, value.reward)
        writer.name("show_num")
        intAdapter.toJson(writer, value.showNum)
        writer.name("interval")
        intAdapter.toJson(writer, value.interval)
        writer.name("total_num")
        intAdapter.toJson(writer, value.totalNum)
        writer.name("version_id")
        intAdapter.toJson(writer, value.versionId)
        writer.name("page_id")
        intAdapter.toJson(writer, value.pageId)
        writer.name("show_book_num")
        intAdapter.toJson(writer, value.showBookNum)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("advertis_type")
        intAdapter.toJson(writer, value.advertisType)
        writer.name("next_ad_interval_time")
        intAdapter.toJson(writer, value.nextAdIntervalTime)
        // Closes the object; reading this output back with fromJson gives a model equal to the one
        // written.
        writer.endObject()
    }
}
