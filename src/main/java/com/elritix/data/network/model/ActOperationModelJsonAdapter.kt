/*
 * Converts between JSON objects and ActOperationModel for Moshi, mapping snake_case keys such as
 * group_id and pop_relation_id onto the model's properties. fromJson walks the object's keys
 * through the options table, reads each value with a per-type adapter, and records in a bit mask
 * which of the sixteen properties appeared. When all sixteen appear it calls the ordinary
 * constructor. Otherwise it calls Kotlin's defaults constructor, looked up by reflection once and
 * cached in constructorRef, so the model's declared defaults fill the gaps. toJson writes all
 * sixteen keys back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActOperationModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActOperationModel>() {
    /**
     * Starts null and is filled by the first fromJson call that lacks some key. The volatile write
     * lets other threads see the stored constructor, and two threads racing here would each look
     * up an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ActOperationModel>? = null

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson: index 0 is id, 4 is group_id and 15 is event_id. A new property needs an entry
     * here plus its branch, bit, constructor parameter and toJson write.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title",
        "desc", "url", "group_id", "start_time", "end_time",
        "update_time", "pop_position", "pop_type", "pop_relation_id",
        "image", "cancel_rect", "confirm_rect", "type", "event_id"
    )

    /**
     * Each value type has one adapter, shared by every property of that type. The name passed is
     * only the first such property, so intAdapter also serves group_id, the pop fields and type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "startTime"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(), "updateTime"
    )

    /**
     * List elements are boxed, so the element type is Float's object class; this one adapter reads
     * both cancel_rect and confirm_rect.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
        emptySet(), "cancelRect"
    )

    /**
     * A key given an explicit JSON null throws through Util.unexpectedNull instead of being
     * stored. A key that is absent leaves its bit set, so the model's default applies to it.
     */
    override fun fromJson(reader: JsonReader): ActOperationModel {
        // These starting values reach the model only through the defaults constructor, which
        // ignores any argument whose mask bit is still set.
        var id: Int? = 0
        var title: String? = null
        var desc: String? = null
        var url: String? = null
        var groupId: Int? = 0
        var startTime: Long? = 0L
        var endTime: Long? = 0L
        var updateTime: Float? = 0f
        var popPosition: Int? = 0
        var popType: Int? = 0
        var popRelationId: Int? = 0
        var image: String? = null
        var cancelRect: List<Float>? = null
        var confirmRect: List<Float>? = null
        var type: Int? = 0
        var eventId: String? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options yield -1, and every matched index has its own branch, so the
            // when needs no else.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // Bit n stands for the property at options index n. A duplicate key is read
                    // again and overwrites the earlier value, and clearing the same bit twice
                    // changes nothing.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("desc", "desc", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    groupId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    startTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    endTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    updateTime = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "updateTime",
                            "update_time", reader
                        )
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    popPosition = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "popPosition",
                            "pop_position", reader
                        )
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    popType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("popType", "pop_type", reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    popRelationId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "popRelationId",
                            "pop_relation_id", reader
                        )
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    cancelRect = listOfFloatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cancelRect",
                            "cancel_rect", reader
                        )
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    confirmRect = listOfFloatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "confirmRect",
                            "confirm_rect", reader
                        )
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    eventId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                    mask = mask and 0x8000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue passes over a nested object or array as a whole, so unknown keys
                    // of any shape are stepped past.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for the caller.
        reader.endObject()
        // 0xffff0000 as Int is -65536: the sixteen low bits, one per property, are clear and the
        // upper sixteen are still set from -1. If only event_id is missing, mask is -65536 |
        // 0x8000 = -32768 and the defaults branch runs. The casts below hold here because every
        // cleared bit came with a non-null assignment.
        if (mask == 0xffff0000.toInt()) {
            // Every property was present, so no defaults are needed.
            return ActOperationModel(
                id = id as Int,
                title = title as String,
                desc = desc as String,
                url = url as String,
                groupId = groupId as Int,
                startTime = startTime as Long,
                endTime = endTime as Long,
                updateTime = updateTime as Float,
                popPosition = popPosition as Int,
                popType = popType as Int,
                popRelationId = popRelationId as Int,
                image = image as String,
                cancelRect = cancelRect as List<Float>,
                confirmRect = confirmRect as List<Float>,
                type = type as Int,
                eventId = eventId as String
            )
        } else {
            // Let the synthetic defaults constructor fill in the missing properties.
            val localConstructor: Constructor<ActOperationModel> = this.constructorRef
                ?: ActOperationModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order. Then comes mask, whose set bits make
            // the constructor use ActOperationModel's defaults for those properties. Last is null
            // for the marker parameter, which only sets this constructor's signature apart.
            return localConstructor.newInstance(
                id, title, desc, url, groupId, startTime, endTime, updateTime, popPosition, popType,
                popRelationId, image, cancelRect, confirmRect, type, eventId, mask, null
            )
        }
    }

    /**
     * Writes every property unconditionally, so the output carries all sixteen keys even when a
     * value equals the model's default. Key names and order mirror options.
     */
    override fun toJson(writer: JsonWriter, value: ActOperationModel?) {
        // Rejects a null model before anything is written, so the writer is left untouched.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("group_id")
        intAdapter.toJson(writer, value.groupId)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("update_time")
        floatAdapter.toJson(writer, value.updateTime)
        writer.name("pop_position")
        intAdapter.toJson(writer, value.popPosition)
        writer.name("pop_type")
        intAdapter.toJson(writer, value.popType)
        writer.name("pop_relation_id")
        intAdapter.toJson(writer, value.popRelationId)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("cancel_rect")
        listOfFloatAdapter.toJson(writer, value.cancelRect)
        writer.name("confirm_rect")
        listOfFloatAdapter.toJson(writer, value.confirmRect)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActOperationModel)"
    }
}
