/*
 * Converts RankingTabListModel to and from a JSON object with a single "list" key, whose elements
 * go through the RankingTabModel adapter from the same Moshi instance. fromJson skips unknown keys
 * and rejects an explicit null. If "list" never appears, fromJson calls the default-argument
 * constructor through cached reflection so the empty-list default applies. toJson always writes
 * the "list" key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RankingTabListModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingTabListModel>() {
    /**
     * The only recognized key; every other key returns -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("list" ))

    private val listOfRankingTabModelAdapter: JsonAdapter<List<RankingTabModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RankingTabModel::class.java), emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<RankingTabListModel>? = null

    public override fun fromJson(reader: JsonReader): RankingTabListModel {
        var list0: List<RankingTabModel>? = null
        reader.beginObject()
        // Only bit 0 is used. Reading "list" turns -1 into 0xfffffffe.
        var _mask0 = -1
        while (true) {
            if (!reader.hasNext()) break
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list0 = listOfRankingTabModelAdapter.fromJson(reader)
                    if (list0 == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                    _mask0 = _mask0 and 0x00000001.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // With one parameter, this checks only whether "list" was read. An empty object {} leaves
        // -1 and takes the else branch.
        if (_mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RankingTabListModel(
                list = list0 as List<RankingTabModel>,
            )
        } else {
            // Here _arg1 is always -1, because only bit 0 can be cleared. Its set bit 0 makes the
            // constructor use emptyList().
            val _mask1 = 0xffffffff.toInt()
            val _arg1 = _mask0 and _mask1
            @Suppress("UNCHECKED_CAST")
            val result = this.constructorRef ?: RankingTabListModel::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return result.newInstance(
                list0,
                _arg1,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RankingTabListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfRankingTabModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RankingTabListModel)"
}
