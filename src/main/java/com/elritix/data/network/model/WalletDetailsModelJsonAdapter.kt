/*
 * Serializes WalletDetailsModel to JSON and parses it back for Moshi. fromJson reads fields in any
 * order, keeps one local per property and an eight-bit missing-key mask. At the end it either
 * calls the primary constructor when every key appeared, or the reflective defaults constructor so
 * that absent keys take the model's defaults. Three shared adapters cover the int, String and long
 * properties, and toJson emits all eight keys in the same order as options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class WalletDetailsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletDetailsModel>() {
    /**
     * Index i here is branch i in fromJson and bit 1 shl i in mask0; for example, client_time is
     * index 6 and bit 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "target_id", 
        "gold_num", "cash_num", "timeline", "client_time", "title")

    /**
     * Shared by the four Int properties: id, userId, targetId and timeline.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Shared by goldNum, cashNum and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "goldNum")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "clientTime")

    @Volatile
    private var constructorRef: Constructor<WalletDetailsModel>? = null

    override fun fromJson(reader: JsonReader): WalletDetailsModel {
        // Int and Long locals start at 0 rather than null because newInstance unboxes them into
        // primitive parameters even for absent keys; their set mask bits then make the constructor
        // use the defaults.
        var id: Int? = 0
        var userId: Int? = 0
        var targetId: Int? = 0
        var goldNum: String? = null
        var cashNum: String? = null
        var timeline: Int? = 0
        var clientTime: Long? = 0L
        var title: String? = null

        // Starts with all bits set; a cleared bit i means key i was read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any property throws here rather than using the default; only
                    // a missing key gets the default.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userId",
                            "user_id", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    targetId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("targetId",
                            "target_id", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    goldNum = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("goldNum", "gold_num", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    cashNum = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("cashNum", "cash_num", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    timeline = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("timeline",
                            "timeline", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    clientTime = longAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("clientTime", "client_time", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown key: skip the name and then the value so parsing stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -256 is -1 with the low eight bits cleared, meaning every key was present. Example: JSON
        // lacking only title leaves mask0 = -128 with bit 0x80 still set, so the else branch
        // builds the object with title = "".
        @Suppress("DEPRECATION")
        return if (mask0 == -256) {
            WalletDetailsModel(
                id = id!!,
                userId = userId!!,
                targetId = targetId!!,
                goldNum = goldNum as String,
                cashNum = cashNum as String,
                timeline = timeline!!,
                clientTime = clientTime!!,
                title = title as String
            )
        } else {
            // The parameter list mirrors the eight properties, then the int mask and the marker.
            // If a property type changes, this list must change too, or getDeclaredConstructor
            // throws NoSuchMethodException.
            val constructor = constructorRef ?:
                    WalletDetailsModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Missing String fields are passed as null here; the constructor ignores them because
            // their mask bits are set.
            constructor.newInstance(id, userId, targetId, goldNum, cashNum, timeline, clientTime, 
                    title, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WalletDetailsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including values that were defaulted on read, so a round trip
        // turns missing keys into explicit ones.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("target_id")
        intAdapter.toJson(writer, value.targetId)
        writer.name("gold_num")
        stringAdapter.toJson(writer, value.goldNum)
        writer.name("cash_num")
        stringAdapter.toJson(writer, value.cashNum)
        writer.name("timeline")
        intAdapter.toJson(writer, value.timeline)
        writer.name("client_time")
        longAdapter.toJson(writer, value.clientTime)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WalletDetailsModel)"
}
