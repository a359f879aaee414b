/*
 * Converts RecommendBookModels to and from JSON with Moshi, mapping seven keys, two of which
 * (pos_id and deep_link) differ from the property names. The string, int and list adapters are
 * built once in the constructor and shared by fromJson and toJson. Reading keeps each value in a
 * local variable and builds the object only after the whole JSON object is consumed. The
 * constructor call passes all seven values with no defaults, so every key must be present.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendBookModelsJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendBookModels>() {

    /**
     * The key order here fixes the indexes that selectName returns, so the when branches in
     * fromJson must stay in the same order.
     */
    private val options = JsonReader.Options.of("name", "posType", "pos_id", "title", "tjNum", "deep_link", "data")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "posType")
    /**
     * The parameterized type is built explicitly because a Kotlin class literal cannot carry
     * List's element type.
     */
    private val listOfRecommendBookModelAdapter =
        moshi.adapter<List<RecommendBookModel>>(Types.newParameterizedType(List::class.java, RecommendBookModel::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): RecommendBookModels {
        var name: String? = null
        var posType: Int? = null
        var posId: Int? = null
        var title: String? = null
        var tjNum: Int? = null
        var deepLink: String? = null
        var data: List<RecommendBookModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any known key throws at once, while a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    posType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posType", "posType", reader)
                }
                2 -> {
                    posId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posId", "pos_id", reader)
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                4 -> {
                    tjNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tjNum", "tjNum", reader)
                }
                5 -> {
                    deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink", "deep_link", reader)
                }
                6 -> {
                    data = listOfRecommendBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown keys, for which selectName returns -1, are dropped together with
                    // their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after endObject, so the error names the first missing
        // property in constructor order; for example, an object lacking both title and data
        // reports title.
        return RecommendBookModels(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            posType = posType ?: throw Util.missingProperty("posType", "posType", reader),
            posId = posId ?: throw Util.missingProperty("posId", "pos_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            tjNum = tjNum ?: throw Util.missingProperty("tjNum", "tjNum", reader),
            deepLink = deepLink ?: throw Util.missingProperty("deepLink", "deep_link", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendBookModels?) {
        // Null is rejected rather than written as JSON null, so callers that need a null written
        // must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written, in the same order and with the same renamed keys that
        // fromJson accepts, so the output reads back unchanged.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("posType")
        intAdapter.toJson(writer, value.posType)
        writer.name("pos_id")
        intAdapter.toJson(writer, value.posId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tjNum")
        intAdapter.toJson(writer, value.tjNum)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("data")
        listOfRecommendBookModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RecommendBookModels)"
    }
}
