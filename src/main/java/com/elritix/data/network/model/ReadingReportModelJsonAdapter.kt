/*
 * Reads and writes ReadingReportModel JSON with five keys and records in a bitmask which keys
 * appeared. Each key clears its own bit after a non-null value is parsed; unknown keys are
 * skipped, and an explicit null throws. If all five keys appeared, the public constructor is used.
 * Otherwise a cached reflected constructor receives the mask and fills in the defaults for every
 * bit that is still set. toJson always writes all five keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName")
class ReadingReportModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReadingReportModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("next_time", "premium", "message", "new_remind", "finish_ids")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "nextTime")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "premium")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "newRemind")
    /**
     * The element type is the boxed Integer, because a List cannot hold the primitive int.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "finishIds")

    /**
     * Looked up once on the first parse that has a missing key and reused after that; volatile
     * makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ReadingReportModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReadingReportModel)"

    override fun fromJson(reader: JsonReader): ReadingReportModel? {
        // Primitive locals start at their zero values and reference locals start at null; both
        // matter only on the reflective path, where set mask bits replace them with defaults.
        var nextTime: Long? = 0L
        var premium: Int? = 0
        var message: String? = null
        var newRemind: Boolean? = false
        var finishIds: List<Int>? = null
        // Bits 1, 2, 4, 8 and 0x10 stand for next_time, premium, message, new_remind and
        // finish_ids, in that order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value and clears a bit that is
            // already cleared, so the mask does not change.
            when (reader.selectName(options)) {
                0 -> {
                    nextTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nextTime", "next_time", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    premium = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("premium", "premium", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    newRemind = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("newRemind", "new_remind", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    finishIds = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("finishIds", "finish_ids", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present only when all five mask bits are cleared.
        return if (mask0 == -32) {
            // This branch runs when -1 and not 31 equals -32, so every local was assigned from
            // JSON and the non-null assertions and casts hold.
            ReadingReportModel(
                nextTime = nextTime!!,
                premium = premium!!,
                message = message as String,
                newRemind = newRemind!!,
                finishIds = finishIds as List<Int>
            )
        } else {
            // Some properties were absent; use the synthetic constructor that applies the defaults.
            val localConstructor = constructorRef ?: ReadingReportModel::class.java
                .getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // There are seven slots to match the reflected signature: five property values, the
            // mask and a null marker.
            val arguments = arrayOfNulls<Any>(7)
            arguments[0] = nextTime
            arguments[1] = premium
            arguments[2] = message
            arguments[3] = newRemind
            arguments[4] = finishIds
            // If message and finish_ids were missing, bits 4 and 0x10 stay set and the mask is
            // -12, so those two take their empty defaults.
            arguments[5] = mask0
            // The last argument is the DefaultConstructorMarker, always null.
            localConstructor.newInstance(*arguments)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReadingReportModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("next_time")
        longAdapter.toJson(writer, value.nextTime)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("new_remind")
        booleanAdapter.toJson(writer, value.newRemind)
        writer.name("finish_ids")
        listOfIntAdapter.toJson(writer, value.finishIds)
        writer.endObject()
    }
}
