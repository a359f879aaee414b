/*
 * Reads and writes CheckInModel as a JSON object with the keys premium, lottery_list and double.
 * fromJson clears one mask bit per key it reads. Once the object ends, it calls the constructor
 * directly if all three bits are clear. Otherwise it uses a cached reflective constructor that
 * takes the mask, so the model's defaults cover the missing keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

public class CheckInModelJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("premium", "lottery_list",
            "double")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "premium")

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java,
            emptySet(), "list")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "double")

    @Volatile
    private var constructorRef: Constructor<CheckInModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckInModel)"

    override fun fromJson(reader: JsonReader): CheckInModel {
        // premium and isDouble start at 0 and false so that the reflective call can unbox them
        // when they are absent. list stays null; the constructor replaces it with intArrayOf()
        // while bit 1 is set.
        var premium: Int? = 0
        var list: IntArray? = null
        var isDouble: Boolean? = false
        // Each property read clears its bit; bits still set mark properties left at their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    premium = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("premium", "premium",
                            reader)
                    mask = mask and 0b001.inv()
                }
                1 -> {
                    list = intArrayAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("list", "lottery_list",
                            reader)
                    mask = mask and 0b010.inv()
                }
                2 -> {
                    isDouble = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("double", "double",
                            reader)
                    mask = mask and 0b100.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"premium":5} leaves mask as ...11111110, which differs from ...11111000. The
        // else branch therefore builds the model with list = intArrayOf() and isDouble = false.
        return if (mask == 0b111.inv()) {
            CheckInModel(premium!!, list as IntArray, isDouble!!)
        } else {
            // The parameters are premium, list and isDouble, then the Int mask and the marker that
            // picks the defaults-aware constructor. This list must follow the order in which
            // CheckInModel declares its properties.
            val localConstructor: Constructor<CheckInModel>? = this.constructorRef
                    ?: CheckInModel::class.java.getDeclaredConstructor(Integer.TYPE,
                    IntArray::class.java, java.lang.Boolean.TYPE, Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor!!.newInstance(premium, list, isDouble, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckInModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premium")
        intAdapter.toJson(writer, value_.premium)
        writer.name("lottery_list")
        intArrayAdapter.toJson(writer, value_.list)
        writer.name("double")
        booleanAdapter.toJson(writer, value_.isDouble)
        writer.endObject()
    }
}
