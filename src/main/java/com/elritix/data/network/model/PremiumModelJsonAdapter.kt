/*
 * Reads and writes PremiumModel JSON under eleven keys, several of which map to differently named
 * properties, such as action_name to buttonText. fromJson collects each value into a local and
 * clears that property's bit in mask. After the object ends, it picks the primary constructor when
 * all eleven keys were present, or a cached default-argument constructor otherwise. The Int, Long
 * and String adapters are fetched from Moshi once and reused across properties of the same type.
 * toJson writes the same keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.io.IOException
import java.lang.reflect.Constructor

public class PremiumModelJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumModel>() {
    /**
     * Index order must match both the when branches in fromJson and the bit positions: key i
     * clears bit 1 shl i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "premium_coin",
        "premium_remain",
        "premium_create",
        "premium_end",
        "type",
        "status",
        "desc",
        "action_name",
        "action",
        "book_name"
    )

    /**
     * Shared by id, premium_coin, premium_remain and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * premium_create and premium_end, the two Long properties, go through this adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "createTime")

    /**
     * Shared by all five String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    // Synthetic constructor that fills in the defaults of properties missing from the JSON
    @Volatile
    private var constructorRef: Constructor<PremiumModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PremiumModel)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PremiumModel {
        var id: Int? = 0
        var coin: Int? = 0
        var remain: Int? = 0
        var createTime: Long? = 0L
        var endTime: Long? = 0L
        // The String locals start null; if their key is missing they stay null here, and the
        // default constructor swaps in "" because their bit stays set.
        var type: String? = null
        var status: Int? = 0
        var desc: String? = null
        var buttonText: String? = null
        var action: String? = null
        var bookName: String? = null
        // Each cleared bit marks a defaulted property that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any key throws through unexpectedNull instead of using the
                    // default, and the error names both the property and the JSON key.
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    coin = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("coin", "premium_coin", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    remain = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("remain", "premium_remain", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    // Read as Long, so values beyond the Int range are kept.
                    createTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("createTime", "premium_create", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    endTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("endTime", "premium_end", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("type", "type", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    // action_name lands in buttonText; the JSON key and the property name differ
                    // here and in toJson.
                    buttonText = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("buttonText", "action_name", reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    action = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("action", "action", reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and 0x400.inv()
                }
            }
        }

        reader.endObject()
        // -2048 is -1 with the low eleven bits (0x7FF) cleared, meaning every key from id through
        // book_name appeared at least once.
        if (mask == -2048) {
            return PremiumModel(
                id!!,
                coin!!,
                remain!!,
                createTime!!,
                endTime!!,
                type as String,
                status!!,
                desc as String,
                buttonText as String,
                action as String,
                bookName as String
            )
        } else {
            // Lazily resolves the synthetic constructor (eleven properties, then the Int mask,
            // then the marker type) and stores it, so later partial objects skip the reflective
            // lookup.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = PremiumModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            // Example: {"id":5,"type":"x"} clears 0x1 and 0x20, giving mask -34; the set bits make
            // coin, remain, status and both Longs 0, and desc, buttonText, action and bookName "".
            // The final null fills the marker argument.
            return localConstructor!!.newInstance(
                id,
                coin,
                remain,
                createTime,
                endTime,
                type,
                status,
                desc,
                buttonText,
                action,
                bookName,
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PremiumModel?) {
        // Null values are refused; callers wrap the adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // All eleven keys are always written, in options order, so defaulted values appear
            // explicitly in the output.
            writer.name("id")
            intAdapter.toJson(writer, value_.id)
            writer.name("premium_coin")
            intAdapter.toJson(writer, value_.coin)
            writer.name("premium_remain")
            intAdapter.toJson(writer, value_.remain)
            writer.name("premium_create")
            longAdapter.toJson(writer, value_.createTime)
            writer.name("premium_end")
            longAdapter.toJson(writer, value_.endTime)
            writer.name("type")
            stringAdapter.toJson(writer, value_.type)
            writer.name("status")
            intAdapter.toJson(writer, value_.status)
            writer.name("desc")
            stringAdapter.toJson(writer, value_.desc)
            writer.name("action_name")
            stringAdapter.toJson(writer, value_.buttonText)
            writer.name("action")
            stringAdapter.toJson(writer, value_.action)
            writer.name("book_name")
            stringAdapter.toJson(writer, value_.bookName)
            writer.endObject()
        }
    }
}
