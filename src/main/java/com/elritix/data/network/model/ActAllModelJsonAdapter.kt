/*
 * Converts JSON objects to ActAllModel and back with Moshi, mapping ten snake_case keys onto the
 * model's properties. fromJson reads the object once. It matches each name against the options
 * table, stores the value in a local and clears that property's bit in mask0, and skips unknown
 * names. When all ten bits are cleared it calls the primary constructor directly. Otherwise it
 * uses a reflected defaults constructor, cached in constructorRef across calls, which receives the
 * mask so that absent keys take the model's defaults. toJson writes all ten keys back under the
 * same names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class ActAllModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActAllModel>() {
    /**
     * The when branches in fromJson depend on this order: selectName returns 0 for event_id
     * through 9 for img, and the same position is bit 1 shl index in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id",
        "event_name",
        "event_desc",
        "active_time",
        "expiry_time",
        "event_status",
        "fire_status",
        "is_need_login",
        "url",
        "img",
    )

    /**
     * One Int adapter reads and writes event_id, event_status, fire_status and is_need_login.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "eventId",
    )

    /**
     * Shared by the four String properties: event_name, event_desc, url and img.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "eventName",
    )

    /**
     * Shared by active_time and expiry_time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "activeTime",
    )

    @Volatile
    private var constructorRef: Constructor<ActAllModel>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ActAllModel {
        // These starting values are placeholders: a property whose key never appears keeps its
        // mask bit set, so the defaults constructor ignores what is passed here and applies the
        // model's own default.
        var eventId: Int? = 0
        var eventName: String? = null
        var eventDesc: String? = null
        var activeTime: Long? = 0L
        var expiryTime: Long? = 0L
        var eventStatus: Int? = 0
        var fireStatus: Int? = 0
        var isNeedLogin: Int? = 0
        var url: String? = null
        var image: String? = null
        // A set bit marks a property that was not read and keeps its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws instead of falling back to the default, and
                    // the error names both the property and the key; a repeated key overwrites the
                    // earlier value.
                    eventId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "eventId", "event_id", reader
                    )
                    // Clearing bit 0 records that eventId was supplied; the later branches clear
                    // 2, 4, 8 and so on up to 0x200 for their own positions.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "eventName", "event_name", reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    eventDesc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "eventDesc", "event_desc", reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    activeTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "activeTime", "active_time", reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    expiryTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "expiryTime", "expiry_time", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    eventStatus = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "eventStatus", "event_status", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    fireStatus = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "fireStatus", "fire_status", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    isNeedLogin = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isNeedLogin", "is_need_login", reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "url", "url", reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    image = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "image", "img", reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits cleared, so this branch runs only when all ten keys
        // were read; the casts never see null because every branch throws on null.
        if (mask0 == -1024) {
            // Every property was read, so the primary constructor can be used directly.
            return ActAllModel(
                eventId = eventId as Int,
                eventName = eventName as String,
                eventDesc = eventDesc as String,
                activeTime = activeTime as Long,
                expiryTime = expiryTime as Long,
                eventStatus = eventStatus as Int,
                fireStatus = fireStatus as Int,
                isNeedLogin = isNeedLogin as Int,
                url = url as String,
                image = image as String
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor.
            val localConstructor: Constructor<ActAllModel> = this.constructorRef
                ?: ActAllModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the ten values, then the mask, then null for the marker parameter.
            // Example: an object with only event_id and url leaves mask0 = -1 - 1 - 256 = -258, so
            // each of the other eight properties takes its default.
            return localConstructor.newInstance(
                eventId,
                eventName,
                eventDesc,
                activeTime,
                expiryTime,
                eventStatus,
                fireStatus,
                isNeedLogin,
                url,
                image,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ActAllModel?) {
        // A null model is rejected, so callers that want JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, under the keys fromJson accepts, so the
        // output reads back with all ten mask bits cleared.
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("event_desc")
        stringAdapter.toJson(writer, value.eventDesc)
        writer.name("active_time")
        longAdapter.toJson(writer, value.activeTime)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("event_status")
        intAdapter.toJson(writer, value.eventStatus)
        writer.name("fire_status")
        intAdapter.toJson(writer, value.fireStatus)
        writer.name("is_need_login")
        intAdapter.toJson(writer, value.isNeedLogin)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("img")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActAllModel)"
}
