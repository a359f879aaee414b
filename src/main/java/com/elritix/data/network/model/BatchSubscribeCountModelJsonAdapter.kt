/*
 * Converts between BatchSubscribeCountModel and a JSON object with "data" and "total" keys. The
 * list goes through an item-list adapter and the count through an Int adapter. fromJson reads the
 * keys once and records in a bitmask which of them appeared. If both appeared, it calls the
 * constructor directly; otherwise it calls a defaults constructor that it finds by reflection and
 * caches. toJson writes both keys every time, in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class BatchSubscribeCountModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BatchSubscribeCountModel>() {

    /**
     * Each key's position here is the index that selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    private val listOfBatchSubscribeItemModelAdapter: JsonAdapter<List<BatchSubscribeItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BatchSubscribeItemModel::class.java
            ),
            emptySet(), "data"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<BatchSubscribeCountModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BatchSubscribeCountModel)"

    override fun fromJson(reader: JsonReader): BatchSubscribeCountModel? {
        var data: List<BatchSubscribeItemModel>? = null
        // Starts at 0 instead of null because it is passed to an int parameter of the defaults
        // constructor even when "total" is absent, and reflection cannot pass null to a primitive.
        var total: Int? = 0
        // All bits start set. Reading "data" clears bit 0 and reading "total" clears bit 1, so any
        // bit still set marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value are skipped before moving to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of leaving data unset, so a present key
                    // always yields a non-null list.
                    data = listOfBatchSubscribeItemModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    total = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("total", "total", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc, which means both locals hold parsed values and the
        // cast cannot fail.
        return if (mask0 == 0xfffffffc.toInt()) {
            BatchSubscribeCountModel(
                data = data as List<BatchSubscribeItemModel>,
                total = total ?: 0
            )
        } else {
            // Some properties were absent: let the defaults constructor fill them in.
            val localConstructor: Constructor<BatchSubscribeCountModel> =
                this.constructorRef ?: BatchSubscribeCountModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Each set bit tells the constructor to use that parameter's declared default. For
            // {"total":3} the mask is 0xfffffffd: bit 0 is still set, so data takes its default
            // and total stays 3. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                data,
                total,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BatchSubscribeCountModel?) {
        if (value == null) {
            // Only non-null models are written; to emit JSON null, callers wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfBatchSubscribeItemModelAdapter.toJson(writer, value.data)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
