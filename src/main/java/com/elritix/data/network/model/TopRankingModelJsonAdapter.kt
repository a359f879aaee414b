/*
 * Converts TopRankingModel to and from a JSON object with keys type, name and list, mapping list
 * onto the data property. One string adapter serves both type and name, and a list adapter built
 * for List<RankBookModel> handles the books. fromJson tracks found keys in a bit mask and uses the
 * primary constructor when all three appear. Otherwise it uses the cached reflective
 * default-arguments constructor, so TopRankingModel's empty-string and empty-list defaults fill
 * missing keys. toJson writes all three keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class TopRankingModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopRankingModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "list")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
     * RankBookModel items rather than for a raw list.
     */
    private val listOfRankBookModelAdapter: JsonAdapter<List<RankBookModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RankBookModel::class.java),
            emptySet(),
            "data"
        )

    @Volatile
    private var constructorRef: Constructor<TopRankingModel>? = null

    override fun fromJson(reader: JsonReader): TopRankingModel {
        var type: String? = null
        var name: String? = null
        var data: List<RankBookModel>? = null
        // Bits 0, 1 and 2 mark type, name and list as still missing; each key read clears its bit.
        var localInt0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    localInt0 = localInt0 and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    localInt0 = localInt0 and 2.inv()
                }

                2 -> {
                    // A null list in the JSON throws; an absent list instead becomes emptyList()
                    // through the default constructor.
                    data = listOfRankBookModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "data_",
                        "list",
                        reader
                    )
                    localInt0 = localInt0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits are cleared. For {"type":"t"} alone the mask is -2, so name
        // becomes "" and data becomes emptyList().
        return if (localInt0 == -8) {
            TopRankingModel(
                type!!,
                name!!,
                data!!
            )
        } else {
            val localConstructor: Constructor<TopRankingModel> =
                this.constructorRef
                    ?: TopRankingModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                type,
                name,
                data,
                localInt0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TopRankingModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("list")
        listOfRankBookModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "TopRankingModel" + ')'
}
