/*
 * Converts DialogEventListModel to and from JSON with the keys name and eventList. It delegates
 * each list element to whatever adapter Moshi resolves for DialogEventModel. fromJson clears one
 * bit of mask0 for each key it reads. If both keys were read, it calls the constructor directly.
 * Otherwise it calls the cached default-arguments constructor through reflection, which fills in
 * the missing property. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class DialogEventListModelJsonAdapter(moshi: Moshi) : JsonAdapter<DialogEventListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "eventList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Types.newParameterizedType builds the List<DialogEventModel> type, so Moshi returns a list
     * adapter whose elements use DialogEventModel's own adapter.
     */
    private val listOfDialogEventModelAdapter: JsonAdapter<List<DialogEventModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, DialogEventModel::class.java), emptySet(), "eventList")

    @Volatile
    private var constructorRef: Constructor<DialogEventListModel>? = null

    override fun fromJson(reader: JsonReader): DialogEventListModel {
        var name: String? = null
        var eventList: List<DialogEventModel>? = null
        // A bit still set in mask0 marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null for eventList is rejected, while an empty array is accepted and
                    // gives an empty list.
                    eventList = listOfDialogEventModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventList", "eventList", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared, meaning both keys were present. If only name
        // arrives, mask0 is -2: bit 2 is still set, so eventList takes its emptyList default.
        if (mask0 == -4) {
            return DialogEventListModel(
                name = name as String,
                eventList = eventList as List<DialogEventModel>
            )
        } else {
            // The lookup signature is String, List, the Int mask and the marker type, matching the
            // two properties in declaration order.
            val localConstructor = constructorRef ?: DialogEventListModel::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(name, eventList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DialogEventListModel?) {
        // A null value throws unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("eventList")
        listOfDialogEventModelAdapter.toJson(writer, value.eventList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DialogEventListModel)"
}
