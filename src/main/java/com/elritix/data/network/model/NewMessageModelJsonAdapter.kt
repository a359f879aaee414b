/*
 * Maps message JSON to NewMessageModel and back for Moshi, using Int, String and Long adapters
 * that are obtained once in the constructor and reused on every call. fromJson walks the object
 * and sends each matched key index to the adapter for that property's type, keeping the value in a
 * nullable local. After endObject, those locals, or defaults for keys that never appeared, build
 * the model. toJson emits the ten keys in the options order and writes no nulls, since every
 * property is non-null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes NewMessageModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class NewMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewMessageModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content", "status_code", "platform", "add_time", "type", "status", "event_id", "group_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * add_time is the only property read as Long, so a value such as 5000000000, which is past the
     * Int range, is kept. Read through intAdapter, the same value would throw.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "addTime")

    override fun toString(): String = "GeneratedJsonAdapter(NewMessageModel)"

    override fun fromJson(reader: JsonReader): NewMessageModel {
        var id: Int? = null
        var title: String? = null
        var content: String? = null
        var statusCode: String? = null
        var platform: Int? = null
        var addTime: Long? = null
        var type: Int? = null
        var status: Int? = null
        var eventId: String? = null
        var groupId: String? = null
        reader.beginObject()
        // hasNext turns false at the closing brace, so an empty object {} skips the loop entirely
        // and yields a model made only of defaults.
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index. For -1 the name is left in
            // the reader, which is why skipName has to run before skipValue in the branch below.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                3 -> statusCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusCode", "status_code", reader)
                4 -> platform = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)
                // A null add_time is rejected rather than turned into 0L. A message that sends
                // null therefore fails the whole parse with a JsonDataException that carries the
                // reader's path.
                5 -> addTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("addTime", "add_time", reader)
                6 -> type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                7 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                8 -> eventId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                9 -> groupId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader moves past this object's closing brace
        // before any enclosing list or object carries on.
        reader.endObject()
        return NewMessageModel(
            id = id ?: 0,
            title = title ?: "",
            content = content ?: "",
            statusCode = statusCode ?: "",
            platform = platform ?: 0,
            addTime = addTime ?: 0L,
            type = type ?: 0,
            status = status ?: 0,
            eventId = eventId ?: "",
            groupId = groupId ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: NewMessageModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // Keys are written in the same order as the options list, although fromJson accepts them
        // in any order.
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("status_code")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("platform")
        intAdapter.toJson(writer, value.platform)
        writer.name("add_time")
        longAdapter.toJson(writer, value.addTime)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.endObject()
    }
}
