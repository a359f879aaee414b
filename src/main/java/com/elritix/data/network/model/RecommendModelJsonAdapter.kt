/*
 * Turns a JSON object with the keys name, data, type, limit_time and id into a RecommendModel and
 * back. fromJson matches each key against options, keeps its value in a nullable local, and builds
 * the model from those locals with fallbacks. toJson writes all five keys in that same order. The
 * JSON key data corresponds to the books property.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RecommendModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class RecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "data", "type", "limit_time", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Built from a parameterized List<BookModel> type, so Moshi supplies a list adapter that reads
     * each element with the adapter it holds for BookModel.
     */
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "books")

    /**
     * Shared by type and id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "limitTime")

    override fun toString(): String = "GeneratedJsonAdapter(RecommendModel)"

    override fun fromJson(reader: JsonReader): RecommendModel {
        var name: String? = null
        var books: List<BookModel>? = null
        var type: Int? = null
        var limitTime: Long? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // An explicit null for data throws, but an empty array [] is accepted and gives an
                // empty list.
                1 -> books = listOfBookModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("books", "data", reader)
                2 -> type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> limitTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("limitTime", "limit_time", reader)
                4 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"Hot"} the result has books empty, type 0, limitTime 0 and id 0.
        return RecommendModel(
            name = name ?: "",
            books = books ?: listOf(),
            type = type ?: 0,
            limitTime = limitTime ?: 0L,
            id = id ?: 0
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException for null. All five keys are written even when
     * books is empty, in which case it appears as "data":[].
     */
    override fun toJson(writer: JsonWriter, value: RecommendModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("data")
        listOfBookModelAdapter.toJson(writer, value.books)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("limit_time")
        longAdapter.toJson(writer, value.limitTime)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
