/*
 * Maps MessageDataModel to and from a JSON object that holds the type_list and list arrays,
 * handing the elements to adapters Moshi resolves for MessageTypeListModel and NewMessageModel.
 * fromJson records in a bitmask which keys arrived and builds the model directly when both did.
 * Otherwise it goes through a cached reflective constructor, so absent lists take the model's
 * empty-list defaults. toJson writes both arrays in order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class MessageDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type_list", "list")

    /**
     * The parameterized List type makes each array element read and write as MessageTypeListModel.
     */
    private val listOfMessageTypeListModelAdapter: JsonAdapter<List<MessageTypeListModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MessageTypeListModel::class.java
            ), emptySet(), "typeList"
        )

    private val listOfNewMessageModelAdapter: JsonAdapter<List<NewMessageModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NewMessageModel::class.java),
        emptySet(),
        "list"
    )

    @Volatile
    private var constructorRef: Constructor<MessageDataModel>? = null

    override fun fromJson(reader: JsonReader): MessageDataModel {
        reader.beginObject()
        // Each cleared bit marks a property that was read from the JSON
        var i = -1
        var typeList: List<MessageTypeListModel>? = null
        var list: List<NewMessageModel>? = null

        while (reader.hasNext()) {
            // Keys other than type_list and list are skipped along with their values.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    typeList = listOfMessageTypeListModelAdapter.fromJson(reader)
                    if (typeList == null) {
                        // A JSON null for the array throws, naming both the Kotlin property and
                        // the JSON key.
                        throw JsonUtil.unexpectedNull("typeList", "type_list", reader)
                    }
                    i = i and 0x1.inv()
                }
                1 -> {
                    list = listOfNewMessageModelAdapter.fromJson(reader)
                    if (list == null) {
                        throw JsonUtil.unexpectedNull("list", "list", reader)
                    }
                    i = i and 0x2.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -4; an object with only list yields -2, so typeList takes its
        // default.
        if (i == -4) {
            return MessageDataModel(
                typeList as List<MessageTypeListModel>,
                list as List<NewMessageModel>
            )
        }
        var localConstructor: Constructor<MessageDataModel>? = this.constructorRef
        if (localConstructor == null) {
            // The parameters are the two lists, the int mask and the marker; the result is cached
            // in constructorRef, so the lookup runs once.
            localConstructor = MessageDataModel::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Integer.TYPE,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor!!
        }

        // Missing lists are passed as null; their set bits make the constructor substitute
        // listOf() instead.
        val obj: Any = localConstructor!!.newInstance(
            typeList,
            list,
            i,
            null
        )
        return obj as MessageDataModel
    }

    /**
     * The same list adapters used for reading write the values back, so elements go out in the
     * form they were read.
     */
    override fun toJson(writer: JsonWriter, value: MessageDataModel?) {
        if (value != null) {
            writer.beginObject()
            writer.name("type_list")
            listOfMessageTypeListModelAdapter.toJson(writer, value.typeList)
            writer.name("list")
            listOfNewMessageModelAdapter.toJson(writer, value.list)
            writer.endObject()
            return
        }
        throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageDataModel)"
    }
}
