/*
 * Reads and writes ActAllListModel with Moshi, handing each list element to the adapter Moshi
 * supplies for ActAllModel. fromJson clears a bit in mask0 for each field it finds. It builds the
 * model directly when both fields are present, and otherwise uses the cached synthetic default
 * constructor so that missing fields keep their defaults. toJson writes both keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class ActAllListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActAllListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "next_id")

    /**
     * A parameterized List<ActAllModel> type is needed so that Moshi supplies a list adapter for
     * that element type rather than for raw objects.
     */
    private val listOfActAllModelAdapter: JsonAdapter<List<ActAllModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ActAllModel::class.java),
        emptySet(),
        "list",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "nextId")

    @Volatile
    private var constructorRef: Constructor<ActAllListModel>? = null

    override fun fromJson(reader: JsonReader): ActAllListModel {
        var mask0 = -1
        var list: List<ActAllModel>? = null
        // 0 is only a placeholder. When next_id is missing, its bit stays set and the
        // constructor's default is used instead.
        var nextId = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listOfActAllModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("list", "data", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    nextId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("nextId", "next_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0x3.inv()) {
            @Suppress("UNCHECKED_CAST")
            ActAllListModel(
                list = list as List<ActAllModel>,
                nextId = nextId,
            )
        } else {
            // The parameters are the list and nextId, followed by the mask int and the marker
            // class.
            val localConstructor: Constructor<ActAllListModel> = this.constructorRef
                ?: ActAllListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                list,
                nextId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActAllListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfActAllModelAdapter.toJson(writer, value!!.list)
        writer.name("next_id")
        intAdapter.toJson(writer, value.nextId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActAllListModel)"
}
