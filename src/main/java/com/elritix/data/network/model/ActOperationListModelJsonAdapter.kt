/*
 * Reads and writes ActOperationListModel with Moshi, mapping the key data to list and total to
 * total. fromJson records each key it sees by clearing a bit in mask0 and skips unknown names. It
 * then calls the primary constructor when both keys were present. Otherwise it calls a cached,
 * reflected defaults constructor that fills in whichever property is missing. toJson always writes
 * both keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class ActOperationListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActOperationListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    /**
     * Converting the list elements is left to whatever adapter this Moshi instance supplies for
     * ActOperationModel, and that adapter is resolved once, when this adapter is built.
     */
    private val listOfActOperationModelAdapter: JsonAdapter<List<ActOperationModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ActOperationModel::class.java
            ),
            emptySet(),
            "list"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "total"
    )

    @Volatile
    private var constructorRef: Constructor<ActOperationListModel>? = null

    override fun fromJson(reader: JsonReader): ActOperationListModel {
        var list: List<ActOperationModel>? = null
        var total: Int? = 0
        // A set bit marks a property that was not read and keeps its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for data throws instead of becoming the empty default; only an
                    // absent key gets emptyList().
                    list = listOfActOperationModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "list", "data", reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "total", "total", reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared.
        if (mask0 == -4) {
            // Every property was read, so the primary constructor can be used directly.
            return ActOperationListModel(
                list = list as List<ActOperationModel>,
                total = total as Int
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor.
            val localConstructor: Constructor<ActOperationListModel> = this.constructorRef
                ?: ActOperationListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to replace: {"data": []}
            // leaves mask0 = -2, so total becomes 0, while {"total": 5} leaves -3, so list becomes
            // empty.
            return localConstructor.newInstance(list, total, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ActOperationListModel?) {
        // Rejects a null model; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfActOperationModelAdapter.toJson(writer, value.list)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ActOperationListModel)"
}
