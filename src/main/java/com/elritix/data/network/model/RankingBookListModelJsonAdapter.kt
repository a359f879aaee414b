/*
 * Reads and writes RankingBookListModel as a JSON object with "list" and "rank_type_title".
 * fromJson hands the array to a List<RankBookModel> adapter from the same Moshi instance, so that
 * adapter parses each element, and hands the title to a String adapter. Unknown keys are skipped
 * and explicit nulls throw. A bit mask of the keys seen decides between the direct constructor and
 * the reflective default-argument one.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RankingBookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingBookListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("list", "rank_type_title" ))

    /**
     * Built from a parameterized List<RankBookModel> type, so Moshi supplies a list adapter that
     * delegates each element to the RankBookModel adapter.
     */
    private val listOfRankBookModelAdapter: JsonAdapter<List<RankBookModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RankBookModel::class.java), emptySet(), "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "rankTypeTitle")

    @Volatile
    private var constructorRef: Constructor<RankingBookListModel>? = null

    public override fun fromJson(reader: JsonReader): RankingBookListModel {
        var list0: List<RankBookModel>? = null
        var name1: String? = null
        reader.beginObject()
        // Bit 0 stands for "list" and bit 1 for "rank_type_title". Example: {"list": []} clears
        // only bit 0, leaving 0xfffffffe, so the title later defaults to "".
        var _mask0 = -1
        while (true) {
            if (!reader.hasNext()) break
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list0 = listOfRankBookModelAdapter.fromJson(reader)
                    // The error names both the Kotlin property and the JSON key. A JSON null is
                    // rejected rather than replaced with emptyList().
                    if (list0 == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                    _mask0 = _mask0 and 0x00000001.inv()
                }
                1 -> {
                    name1 = stringAdapter.fromJson(reader)
                    if (name1 == null) {
                        throw Util.unexpectedNull("rankTypeTitle", "rank_type_title", reader)
                    }
                    _mask0 = _mask0 and 0x00000002.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Equals 0xfffffffc only when both bits were cleared, so both values are non-null and the
        // casts hold.
        if (_mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RankingBookListModel(
                list = list0 as List<RankBookModel>,
                rankTypeTitle = name1 as String,
            )
        } else {
            // _arg2 equals _mask0, and each set bit marks a parameter to default. The reflected
            // signature (List, String, int, marker) must match the data class's parameters in
            // order, or getDeclaredConstructor throws.
            val _mask1 = 0xffffffff.toInt()
            val _arg2 = _mask0 and _mask1
            @Suppress("UNCHECKED_CAST")
            val result = this.constructorRef ?: RankingBookListModel::class.java.getDeclaredConstructor(List::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return result.newInstance(
                list0,
                name1,
                _arg2,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RankingBookListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        // Writes keys in the fixed order "list" then "rank_type_title", whatever order they were
        // read in.
        listOfRankBookModelAdapter.toJson(writer, value_.list)
        writer.name("rank_type_title")
        stringAdapter.toJson(writer, value_.rankTypeTitle)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RankingBookListModel)"
}
