/*
 * Reads and writes VoteMonTicketModel JSON. fromJson walks the object once, stores each recognized
 * key's value and clears that key's bit in a mask. It then builds the model directly when both
 * keys arrived, or through the reflective defaults constructor otherwise. toJson always writes
 * both keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class VoteMonTicketModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VoteMonTicketModel>() {
    /**
     * Position 0 book_month_ticket and position 1 user_month_ticket must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_month_ticket", 
        "user_month_ticket")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bookMonthTicket")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "userMonthTicket")

    @Volatile
    private var constructorRef: Constructor<VoteMonTicketModel>? = null

    override fun fromJson(reader: JsonReader): VoteMonTicketModel {
        var bookMonthTicket: String? = null
        // The primitive int parameter in newInstance can't take null, so an absent count is
        // carried as 0 and then replaced by the default because its mask bit stays set.
        var userMonthTicket: Int? = 0

        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookMonthTicket = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("bookMonthTicket", "book_month_ticket", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null for the count throws through unexpectedNull instead of falling
                    // back to 0.
                    userMonthTicket = intAdapter.fromJson(reader) ?: 
                    	throw JsonUtil.unexpectedNull("userMonthTicket", "user_month_ticket", reader)
                    mask0 = mask0 and 2.inv()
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

        // -4 means bits 1 and 2 are both cleared. Example: JSON holding only book_month_ticket
        // leaves mask0 = -1 & ~1 = -2, so userMonthTicket falls back to 0.
        @Suppress("DEPRECATION")
        return if (mask0 == -4) {
            VoteMonTicketModel(
                bookMonthTicket = bookMonthTicket as String,
                userMonthTicket = userMonthTicket!!
            )
        } else {
            // Parameters are the two properties, the default mask and the marker passed as null.
            val constructor = constructorRef ?: VoteMonTicketModel::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            constructor.newInstance(bookMonthTicket, userMonthTicket, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VoteMonTicketModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("book_month_ticket")
        stringAdapter.toJson(writer, value.bookMonthTicket)
        writer.name("user_month_ticket")
        intAdapter.toJson(writer, value.userMonthTicket)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VoteMonTicketModel)"
}
