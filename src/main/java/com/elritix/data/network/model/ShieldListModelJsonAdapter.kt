/*
 * Converts between ShieldListModel and a JSON object with one key, shield_list, and hands the list
 * itself to a Moshi adapter for List<ShieldChapterListModel>. fromJson records in mask0 whether
 * the key appeared. It then picks either the plain constructor or a default-argument constructor
 * found by reflection. toJson always writes the key. The cached constructor is the only state kept
 * between calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ShieldListModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ShieldListModel>() {

    /**
     * selectName returns index 0 for shield_list and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shield_list")

    /**
     * Built once per adapter from the Moshi instance and used for both reading and writing the
     * list and its ShieldChapterListModel elements.
     */
    private val listOfShieldChapterListModelAdapter: JsonAdapter<List<ShieldChapterListModel>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, ShieldChapterListModel::class.java),
                    emptySet(), "shieldList")

    override fun toString(): String = "GeneratedJsonAdapter(${ShieldListModel::class.java.simpleName})"

    /**
     * Filled on the first parse that lacks shield_list and reused after that; volatile so that a
     * constructor stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<ShieldListModel>? = null

    override fun fromJson(reader: JsonReader): ShieldListModel {
        var shieldList: List<ShieldChapterListModel>? = null
        // All bits start set, and clearing bit 0 marks shield_list as read. A final value of -1
        // means the key was absent and -2 means it was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested content
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shieldList = listOfShieldChapterListModelAdapter.fromJson(reader)
                    if (shieldList == null) {
                        throw unexpectedNull("shieldList", "shield_list", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present; otherwise the synthetic constructor fills in defaults for the missing ones.
        return if (mask0 == -2) {
            ShieldListModel(
                    shieldList = shieldList!!
            )
        } else {
            val localConstructor = constructorRef ?: ShieldListModel::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                    shieldList,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShieldListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shield_list")
        listOfShieldChapterListModelAdapter.toJson(writer, value.shieldList)
        writer.endObject()
    }
}
