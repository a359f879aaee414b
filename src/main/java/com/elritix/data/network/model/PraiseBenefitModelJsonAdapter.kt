/*
 * Reads and writes PraiseBenefitModel with Moshi. A one-bit mask records whether is_receive was
 * present, so an absent key yields the declared default rather than the reader's placeholder.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PraiseBenefitModelJsonAdapter(moshi: Moshi) : JsonAdapter<PraiseBenefitModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("is_receive")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "isReceive"
    )

    @Volatile
    private var constructorRef: Constructor<PraiseBenefitModel>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(PraiseBenefitModel)"

    override fun fromJson(reader: JsonReader): PraiseBenefitModel {
        // The 0 is only a placeholder: it must be non-null for the reflective int parameter, and
        // it is discarded when the mask asks for the default.
        var isReceive: Int? = 0

        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here; any other key is skipped below.
                    isReceive = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isReceive",
                        "is_receive",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means bit 1 was cleared, so is_receive was read. Example: {} leaves mask0 at -1, and
        // the defaults constructor yields isReceive 1.
        return if (mask0 == -2) {
            PraiseBenefitModel(
                isReceive!!
            )
        } else {
            // Looked up once with the field, the mask and the marker as parameters, then cached in
            // constructorRef.
            val localConstructor = constructorRef
                ?: PraiseBenefitModel::class.java.getDeclaredConstructor(
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                isReceive,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes is_receive, so a decoded {} re-encodes as {"is_receive":1}.
     */
    override fun toJson(writer: JsonWriter, value_: PraiseBenefitModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("is_receive")
        intAdapter.toJson(writer, value_.isReceive)
        writer.endObject()
    }
}
