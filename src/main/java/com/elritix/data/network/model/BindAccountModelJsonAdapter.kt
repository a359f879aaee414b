/*
 * Converts between JSON and BindAccountModel, whose only property is the accounts list. fromJson
 * reads "accounts" through a List<AccountListModel> adapter, skips every other key, and uses a
 * one-bit mask to choose between the primary constructor and the cached defaults constructor.
 * toJson writes the list back under the same key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class BindAccountModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindAccountModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("accounts")

    private val listOfAccountListModelAdapter: JsonAdapter<List<AccountListModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AccountListModel::class.java),
        emptySet(), "accounts"
    )

    @Volatile
    private var constructorRef: Constructor<BindAccountModel>? = null

    override fun fromJson(reader: JsonReader): BindAccountModel {
        reader.beginObject()

        var accounts: List<AccountListModel>? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit null list throws instead of falling back to the empty default.
                    accounts = listOfAccountListModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("accounts", "accounts", reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()

        // -2 is -1 with bit 0 cleared, meaning "accounts" was read. An object without that key
        // keeps mask -1 and goes to the defaults constructor, which supplies an empty list.
        return if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            BindAccountModel(
                accounts = accounts as List<AccountListModel>
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val ctor = constructorRef ?: BindAccountModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask can only be -1 here, so the accounts argument, still null, is ignored in
            // favour of the declared default.
            ctor.newInstance(accounts, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BindAccountModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accounts")
        listOfAccountListModelAdapter.toJson(writer, value_.accounts)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BindAccountModel)"
    }
}
