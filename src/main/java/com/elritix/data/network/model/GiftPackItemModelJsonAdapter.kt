/*
 * Serializes GiftPackItemModel as a JSON object with the keys day, icon, id, num and prize_id.
 * fromJson reads the keys in any order and clears bits 0 to 4 of a mask as each arrives. A full
 * set goes to the primary constructor; anything less goes through a cached reflective constructor
 * that applies the model's defaults wherever a bit is still set. toJson writes all five keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GiftPackItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftPackItemModel>() {
    /**
     * Positions 0 to 4 here are the selectName results that the when below switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "day", "icon", "id", "num", "prize_id"
    )

    /**
     * Reused for day, id, num and prize_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "day")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    @Volatile
    private var constructorRef: Constructor<GiftPackItemModel>? = null

    override fun fromJson(reader: JsonReader): GiftPackItemModel? {
        // id, num and prizeId copy this 0, so every primitive argument of the reflective call is
        // non-null even when its key is absent.
        var day: Int? = 0
        var icon: String? = null
        var id: Int? = day
        var num: Int? = day
        var prizeId: Int? = day
        // -1 means no key has been seen yet, so all five low bits say to use the default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
                        reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                        reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // Bit 2 belongs to id, matching its third place in options.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num",
                        reader)

                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    prizeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeId",
                        "prize_id", reader)

                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Five cleared bits give 0xffffffe0; for {"day":2,"num":5} the mask ends at 0xfffffff6, so
        // icon, id and prizeId come from defaults.
        return if (mask == 0xffffffe0.toInt()) {
            // All parameters present, invoke the primary constructor directly
            GiftPackItemModel(
                day = day!!,
                icon = icon as String,
                id = id!!,
                num = num!!,
                prizeId = prizeId!!
            )
        } else {
            // The lookup lists the five property types, then the mask int and the marker class, in
            // constructor order.
            val localConstructor: Constructor<GiftPackItemModel> = this.constructorRef ?:
            GiftPackItemModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(day, icon, id, num, prizeId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GiftPackItemModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, each one even if it holds a default.
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value.day)

        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)

        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("num")
        intAdapter.toJson(writer, value.num)

        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)

        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GiftPackItemModel")
            .append(')')
    }
}
