/*
 * Converts the paged welfare model to and from a JSON object with the keys "list" and "total".
 * fromJson reads each known key through its adapter and skips unknown ones. A two-bit mask records
 * which keys appeared. With both present it calls the primary constructor; otherwise a cached
 * reflected constructor takes the mask and fills the missing properties from their defaults.
 * toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class UserWelfareModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserWelfareModel>() {

    /**
     * Looked up on the first object that lacks a key and reused afterwards; volatile so other
     * threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<UserWelfareModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    /**
     * The element adapter for UserWelfareDetailModel comes from the same Moshi instance.
     */
    private val listOfUserWelfareDetailModelAdapter: JsonAdapter<List<UserWelfareDetailModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserWelfareDetailModel::class.java),
            emptySet(),
            "list"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UserWelfareModel {
        var list: List<UserWelfareDetailModel>? = null
        var total: Int? = 0
        // Starts with all bits set; bit 0 tracks list and bit 1 tracks total.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfUserWelfareDetailModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("list", "list", reader)
                    mask = mask and -0x2
                }
                1 -> {
                    total = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("total", "total", reader)
                    mask = mask and -0x3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared. Example: {"total":3} leaves the mask at
        // 0xfffffffd, so bit 0 is still set and list becomes its default empty list.
        return if (mask == 0xfffffffc.toInt()) {
            UserWelfareModel(list as List<UserWelfareDetailModel>, total as Int)
        } else {
            val localConstructor: Constructor<UserWelfareModel> = this.constructorRef ?:
            UserWelfareModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.java,
                Int::class.java,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also {
                    this.constructorRef = it
                }
            // The arguments are list, total, the mask, then null for the marker; placeholder
            // values passed for missing fields are ignored.
            localConstructor.newInstance(
                list,
                total,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserWelfareModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("list")
        listOfUserWelfareDetailModelAdapter.toJson(writer, value.list)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserWelfareModel)"
}
