/*
 * Reads and writes the welfare detail model as a JSON object whose snake_case keys, listed in
 * options, map to twelve properties. fromJson walks the object once and decodes each known key
 * with a per-type adapter shared by several properties. For each key seen it clears one bit of a
 * mask. Afterwards the mask picks the plain constructor when every key arrived; otherwise it picks
 * a cached reflected constructor that also takes the mask, so unseen properties fall back to their
 * declared defaults. toJson writes all twelve keys in the same order as options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class UserWelfareDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserWelfareDetailModel>() {

    /**
     * Holds the mask-taking constructor once it has been looked up; volatile so a value stored by
     * one thread is seen by others. Threads racing here may both do the lookup, which only repeats
     * work because each finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserWelfareDetailModel>? = null

    /**
     * The position of each name is what selectName returns, so this order must match the branches
     * in fromJson; the key "comfirm_rect" is the one that fills confirmRect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "desc",
        "url", "image", "icon",
        "group_id", "start_time", "end_time",
        "pop_position", "cancel_rect", "comfirm_rect"
    )

    /**
     * One adapter serves id, groupId and popPosition; the name passed is simply the first property
     * it serves.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "startTime")

    /**
     * The element type is the boxed Float because list elements are objects; both rect lists share
     * this adapter.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
        emptySet(),
        "cancelRect"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UserWelfareDetailModel {
        // These starting values are placeholders: a property whose mask bit stays set gets its
        // constructor default, not this value.
        var id: Int? = 0
        var title: String? = null
        var desc: String? = null
        var url: String? = null
        var image: String? = null
        var icon: String? = null
        var groupId: Int? = 0
        var startTime: Long? = 0
        var endTime: Long? = 0
        var popPosition: Int? = 0
        var cancelRect: List<Float>? = null
        var confirmRect: List<Float>? = null

        // Bit n, counted from 0, stays set until the key at options index n has been read; -1
        // starts with all 32 bits set.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws a JsonDataException naming both the property
                    // and the key instead of using the default; a repeated key overwrites the
                    // earlier value and leaves its bit cleared.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    // -0x2 is every bit except bit 0; each later branch clears the next bit, up to
                    // -0x801 for bit 11.
                    mask = mask and -0x2
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask = mask and -0x3
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask = mask and -0x5
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("url", "url", reader)
                    mask = mask and -0x9
                }
                4 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("image", "image", reader)
                    mask = mask and -0x11
                }
                5 -> {
                    icon = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("icon", "icon", reader)
                    mask = mask and -0x21
                }
                6 -> {
                    groupId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("groupId", "group_id", reader)
                    mask = mask and -0x41
                }
                7 -> {
                    startTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("startTime", "start_time", reader)
                    mask = mask and -0x81
                }
                8 -> {
                    endTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("endTime", "end_time", reader)
                    mask = mask and -0x101
                }
                9 -> {
                    popPosition = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("popPosition", "pop_position", reader)
                    mask = mask and -0x201
                }
                10 -> {
                    cancelRect = listOfFloatAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("cancelRect", "cancel_rect", reader)
                    mask = mask and -0x401
                }
                11 -> {
                    confirmRect = listOfFloatAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("confirmRect", "comfirm_rect", reader)
                    mask = mask and -0x801
                }
                -1 -> {
                    // Both the name and the value must be consumed so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x1000 has exactly the twelve low bits cleared, meaning every key was present. Example:
        // an object with only id and title gives -1 and -2 and -3 = -4, which fails this test and
        // takes the reflected path.
        return if (mask == -0x1000) {
            UserWelfareDetailModel(
                id = id as Int, title = title as String, desc = desc as String,
                url = url as String, image = image as String, icon = icon as String,
                groupId = groupId as Int, startTime = startTime as Long, endTime = endTime as Long,
                popPosition = popPosition as Int, cancelRect = cancelRect as List<Float>,
                confirmRect = confirmRect as List<Float>
            )
        } else {
            // The parameters are the twelve properties, then the Int mask and the marker type,
            // matching Kotlin's synthetic defaults constructor; the result is stored in
            // constructorRef after the first lookup.
            val localConstructor: Constructor<UserWelfareDetailModel> = this.constructorRef ?: UserWelfareDetailModel::class.java
                .getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    List::class.java, List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructorRef = it }
            // The trailing null fills the marker slot, and the mask bits that are still set tell
            // the constructor which arguments to replace with defaults.
            val localInstance = localConstructor.newInstance(
                id, title, desc,
                url, image, icon,
                groupId, startTime, endTime,
                popPosition, cancelRect, confirmRect,
                mask, null
            )
            localInstance
        }

    }

    /**
     * Every property is written, so the output has all twelve keys even when values equal their
     * defaults; a null model throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UserWelfareDetailModel?) {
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
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("group_id")
        intAdapter.toJson(writer, value.groupId)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("pop_position")
        intAdapter.toJson(writer, value.popPosition)
        writer.name("cancel_rect")
        listOfFloatAdapter.toJson(writer, value.cancelRect)
        writer.name("comfirm_rect")
        listOfFloatAdapter.toJson(writer, value.confirmRect)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(UserWelfareDetailModel)"
}
