/*
 * Reads and writes AccountListModel with Moshi. fromJson clears a bit in mask0 for each of the two
 * keys it finds. When both are present, it calls the primary constructor directly. Otherwise it
 * goes through the synthetic default constructor, so missing fields take their empty-string
 * defaults. That constructor is found by reflection when first needed and cached in
 * constructorRef. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AccountListModelJsonAdapter(moshi: Moshi) : JsonAdapter<AccountListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("other_user_nick", "other_site")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nick")

    @Volatile
    private var constructorRef: Constructor<AccountListModel>? = null

    override fun fromJson(reader: JsonReader): AccountListModel {
        var mask0 = -1
        var nick: String? = null
        var site: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nick = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("nick", "other_user_nick", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    site = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("site", "other_site", reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0x3.inv()) {
            @Suppress("UNCHECKED_CAST")
            AccountListModel(
                nick = nick as String,
                site = site as String,
            )
        } else {
            // The parameters are the two strings, the mask int and the marker. An absent nick is
            // passed as null, and its set bit tells the constructor to use the default instead.
            val localConstructor: Constructor<AccountListModel> = this.constructorRef
                ?: AccountListModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                nick,
                site,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AccountListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("other_user_nick")
        stringAdapter.toJson(writer, value.nick)
        writer.name("other_site")
        stringAdapter.toJson(writer, value.site)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccountListModel)"
}
