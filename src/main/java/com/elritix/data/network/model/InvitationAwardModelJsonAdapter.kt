/*
 * Maps InvitationAwardModel's money property to and from the single JSON key cash, using a one-bit
 * mask to tell whether the key was present.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvitationAwardModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvitationAwardModel>() {
    /**
     * Only cash is recognised; every other key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cash")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "money")

    @Volatile
    private var constructorRef: Constructor<InvitationAwardModel>? = null

    override fun fromJson(reader: JsonReader): InvitationAwardModel? {
        // 0 is a placeholder; while bit 0 is still set, the constructor ignores it.
        var money: Int? = 0
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    money = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "cash",
                        reader)

                    // After this step mask equals 0xfffffffe, the value the return check looks
                    // for.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Without a cash key the mask stays -1, so the reflective constructor builds the object
        // and money gets its default of 0.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters present, invoke the primary constructor directly
            InvitationAwardModel(
                money = money!!
            )
        } else {
            // Cached after the first object with a missing key; the signature is the int property,
            // the int mask and the marker.
            val localConstructor: Constructor<InvitationAwardModel> = this.constructorRef ?:
            InvitationAwardModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(money, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: InvitationAwardModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Writes under the JSON name cash, not money, so the output reads back through fromJson.
        writer.name("cash")
        intAdapter.toJson(writer, value.money)

        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("InvitationAwardModel")
            .append(')')
    }
}
