/*
 * Converts DialogEventModel to and from a JSON object whose nine snake_case keys map to nine
 * properties. fromJson reads the keys in any order and records which ones appeared in a bitmask.
 * If all nine arrived, it calls the primary constructor; otherwise it uses a default-argument
 * constructor found by reflection. toJson writes every property back under the same keys. The
 * options list, the when branches and the mask bit positions share one order, so adding or moving
 * a key means changing all three together.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class DialogEventModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DialogEventModel>() {

    /**
     * selectName returns the index of the matched key in this list, so indexes 0 to 8 choose both
     * the when branch and the mask bit cleared, which is 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "prize_id",
        "prize_name", "prize_condition",
        "reward_value", "valid_day",
        "prize_status", "desc",
        "event_id", "img"
    )

    /**
     * Adapter for non-null primitive ints, shared by prizeId, rewardValue, validDay, prizeStatus
     * and eventId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet (),
        "prizeId"
    )

    /**
     * One string adapter serves prizeName, prizeCondition, desc and img.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet (), "prizeName"
    )

    /**
     * Holds the default-argument constructor once a partial object first needs it. The field is
     * volatile so a reference stored by one thread is seen by others, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DialogEventModel>? = null

    /**
     * Returns a fixed label naming the model type.
     */
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("DialogEventModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DialogEventModel? {

        // The int locals start at 0 rather than null because the reflective call passes them into
        // primitive int slots, where a null would be rejected. For absent keys the constructor
        // replaces these zeros with its own defaults.
        var prizeId: Int? = 0
        var prizeName: String? = null
        var prizeCondition: String? = null
        var rewardValue: Int? = prizeId
        var validDay: Int? = prizeId
        var prizeStatus: Int? = prizeId
        var desc: String? = null
        var eventId: Int? = prizeId
        var img: String? = null
        // Every bit starts set and each key read clears its bit, so after the loop a set bit among
        // the low nine marks an absent property.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with an error naming both prizeId and
                    // prize_id instead of falling back to a default.
                    prizeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prizeId",
                        "prize_id", reader
                    )
                    mask = mask and (1).inv()
                }
                1 -> {
                    prizeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prizeName",
                        "prize_name", reader
                    )
                    mask = mask and (2).inv()
                }
                2 -> {
                    prizeCondition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prizeCondition",
                        "prize_condition", reader
                    )
                    mask = mask and (4).inv()
                }
                3 -> {
                    rewardValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rewardValue",
                        "reward_value", reader
                    )
                    mask = mask and (8).inv()
                }
                4 -> {
                    validDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "validDay",
                        "valid_day", reader
                    )
                    mask = mask and (16).inv()
                }
                5 -> {
                    prizeStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prizeStatus",
                        "prize_status", reader
                    )
                    mask = mask and (32).inv()
                }
                6 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "desc",
                        "desc", reader
                    )
                    mask = mask and (64).inv()
                }
                7 -> {
                    eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventId",
                        "event_id", reader
                    )
                    mask = mask and (128).inv()
                }
                8 -> {
                    img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "img",
                        "img", reader
                    )
                    mask = mask and (256).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with bits 0 to 8 cleared, meaning all nine keys were present, so the primary
        // constructor can be called and the casts hold.
        return if (mask == -512) {
            DialogEventModel(
                prizeId = prizeId!!,
                prizeName = prizeName as String,
                prizeCondition = prizeCondition as String,
                rewardValue = rewardValue!!,
                validDay = validDay!!,
                prizeStatus = prizeStatus!!,
                desc = desc as String,
                eventId = eventId!!,
                img = img as String
            )
        } else {
            // Reached when some key was missing. For example, JSON with only prize_id and img
            // gives mask -1 & ~1 & ~256 = -258. The constructor takes the nine values plus that
            // mask and a marker, and applies DialogEventModel's defaults wherever a bit is still
            // set.
            val localConstructorRef = this.constructorRef
                ?: DialogEventModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .apply {
                        this@DialogEventModelJsonAdapter.constructorRef = this
                    }
            // The trailing null fills the marker parameter, which is always passed as null.
            localConstructorRef.newInstance(
                prizeId,
                prizeName,
                prizeCondition,
                rewardValue,
                validDay,
                prizeStatus,
                desc,
                eventId,
                img,
                mask,
                null
            )
        }
    }

    /**
     * Writes all nine keys in a fixed order whatever the input looked like, and a null model
     * throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DialogEventModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prize_id")
        intAdapter.toJson(writer, value_.prizeId)
        writer.name("prize_name")
        stringAdapter.toJson(writer, value_.prizeName)
        writer.name("prize_condition")
        stringAdapter.toJson(writer, value_.prizeCondition)
        writer.name("reward_value")
        intAdapter.toJson(writer, value_.rewardValue)
        writer.name("valid_day")
        intAdapter.toJson(writer, value_.validDay)
        writer.name("prize_status")
        intAdapter.toJson(writer, value_.prizeStatus)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("event_id")
        intAdapter.toJson(writer, value_.eventId)
        writer.name("img")
        stringAdapter.toJson(writer, value_.img)
        writer.endObject()
    }
}
