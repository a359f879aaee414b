/*
 * Translates MessageListModel to and from a JSON object with the keys id, title, content,
 * status_code and add_time. Adapters for int, String and long parse the values, and each key read
 * clears its own bit of a mask that starts at -1. With all five bits cleared the primary
 * constructor runs. Otherwise a cached reflective constructor receives the values plus the mask
 * and applies the model's defaults for absent keys. toJson writes all five keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class MessageListModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageListModel>() {
    /**
     * The index order here, 0 for id through 4 for add_time, fixes the branch numbers and the bits
     * 0x1 to 0x10 used below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "content", "status_code", "add_time")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Integer.TYPE, emptySet(), "id")

    /**
     * Shared by title, content and status_code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(java.lang.Long.TYPE, emptySet(), "addTime")

    @Volatile
    private var constructorRef: Constructor<MessageListModel>? = null

    override fun fromJson(reader: JsonReader): MessageListModel {
        // These start at zero instead of null because the reflective constructor takes primitive
        // int and long parameters, and passing null for one through newInstance throws; when the
        // key is missing, the set bit still makes the default replace the zero.
        var id: Int? = 0
        var addTime: Long? = 0L
        reader.beginObject()
        // Each cleared bit marks a property that was read from the JSON
        var i = -1
        var title: String? = null
        var content: String? = null
        var statusCode: String? = null

        // Names not in options come back as -1 and are skipped together with their value.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit null throws even though the property has a default.
                    if (id == null) {
                        throw JsonUtil.unexpectedNull("id", "id", reader)
                    }
                    i = i and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonUtil.unexpectedNull("title", "title", reader)
                    }
                    i = i and 0x2.inv()
                }
                2 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw JsonUtil.unexpectedNull(
                            "content",
                            "content",
                            reader
                        )
                    }
                    i = i and 0x4.inv()
                }
                3 -> {
                    statusCode = stringAdapter.fromJson(reader)
                    if (statusCode == null) {
                        throw JsonUtil.unexpectedNull(
                            "statusCode",
                            "status_code",
                            reader
                        )
                    }
                    i = i and 0x8.inv()
                }
                4 -> {
                    addTime = longAdapter.fromJson(reader)
                    if (addTime == null) {
                        throw JsonUtil.unexpectedNull(
                            "addTime",
                            "add_time",
                            reader
                        )
                    }
                    i = i and 0x10.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x1 through 0x10 cleared equals -32. For example, only id and title present
        // gives -1 & ~1 & ~2 = -4, so content, statusCode and addTime get "", "" and 0.
        if (i == -32) {
            return MessageListModel(
                id as Int,
                title as String,
                content as String,
                statusCode as String,
                addTime as Long
            )
        }
        var localConstructor: Constructor<MessageListModel>? = this.constructorRef
        if (localConstructor == null) {
            // Matches the five model parameters followed by the int mask and the marker type.
            localConstructor = MessageListModel::class.java.getDeclaredConstructor(
                Integer.TYPE,
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Long.TYPE,
                Integer.TYPE,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor!!
        }

        // The last null fills the marker slot; missing strings are still null here and are ignored
        // where their bits are set.
        val localObject: Any = localConstructor!!.newInstance(
            id,
            title,
            content,
            statusCode,
            addTime,
            i,
            null
        )
        return localObject as MessageListModel
    }

    /**
     * Every property is written, defaulted ones included, so the output always has all five keys
     * in this order.
     */
    override fun toJson(writer: JsonWriter, value: MessageListModel?) {
        if (value != null) {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, value.id)
            writer.name("title")
            stringAdapter.toJson(writer, value.title)
            writer.name("content")
            stringAdapter.toJson(writer, value.content)
            writer.name("status_code")
            stringAdapter.toJson(writer, value.statusCode)
            writer.name("add_time")
            longAdapter.toJson(writer, value.addTime)
            writer.endObject()
            return
        }
        throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageListModel)"
    }
}
