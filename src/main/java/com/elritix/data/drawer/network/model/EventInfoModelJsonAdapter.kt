/*
 * Converts EventInfoModel to and from a JSON object keyed event_id, event_name, banner_img and
 * deep_link, using one int adapter and one string adapter shared by the three text fields.
 * fromJson skips unknown names, rejects an explicit null for any key, and records which keys
 * appeared in a bit mask. That mask selects either the primary constructor or a cached reflected
 * defaults constructor. toJson always writes all four keys.
 */
package com.elritix.data.drawer.network.model

import app.framework.common.ui.activitycenter.ErrorPrinter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class EventInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventInfoModel>() {
    /**
     * Option indices 0 to 3 line up with the when branches and with mask bits 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "event_name",
        "banner_img", "deep_link")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "eventId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventName")
    /**
     * Filled on the first partial read and reused afterwards; volatile so that other threads see
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<EventInfoModel>? = null

    override fun fromJson(reader: JsonReader): EventInfoModel {
        var eventId = ErrorPrinter.boxAfterRead(reader, "reader", 0)
        var eventName: String? = null
        var bannerImg: String? = null
        var deepLink: String? = null
        // Keys clear bits 0 to 3 in option order. With only event_id and event_name present, -1
        // becomes -4, so bannerImg and deepLink take their declared defaults.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A missing key falls back to the default, but an explicit null throws.
                    eventId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventId", "event_id", reader)
                    mask = mask and -2
                }
                1 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventName", "event_name", reader)
                    mask = mask and -3
                }
                2 -> {
                    bannerImg = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bannerImg", "banner_img", reader)
                    mask = mask and -5
                }
                3 -> {
                    deepLink = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deepLink", "deep_link", reader)
                    mask = mask and -9
                }
            }
        }
        reader.endObject()
        // Every field was read, so the primary constructor can be used.
        if (mask == -16) {
            // -16 is -1 with its low four bits cleared, meaning all four keys were read.
            return EventInfoModel(eventId as Int, eventName as String, bannerImg as String, deepLink as String)
        }
        // Otherwise the defaults constructor fills in the missing fields.
        val localConstructor = constructorRef ?: EventInfoModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // Passes the mask and a null marker; the constructor substitutes defaults for every
        // argument whose bit is still set.
        return localConstructor.newInstance(eventId, eventName, bannerImg, deepLink, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EventInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("banner_img")
        stringAdapter.toJson(writer, value.bannerImg)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventInfoModel)"
    }
}
