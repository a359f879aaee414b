/*
 * Converts FollowedAuthorsModel to and from a JSON object whose only recognized key, list, holds
 * an array of AuthorModel. fromJson clears bit 0 of a mask when list is read. If the key was read,
 * it calls the constructor directly. Otherwise it reflectively calls the constructor that takes
 * the mask, so list falls back to its default empty list. toJson writes the list key every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [FollowedAuthorsModel]
 */
class FollowedAuthorsModelJsonAdapter(moshi: Moshi) : JsonAdapter<FollowedAuthorsModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * Built from a parameterized List<AuthorModel> type, so Moshi resolves the element adapter for
     * AuthorModel.
     */
    private val listOfAuthorModelAdapter: JsonAdapter<List<AuthorModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AuthorModel::class.java),
        emptySet(),
        "list"
    )

    @Volatile private var lastConstructor: Constructor<FollowedAuthorsModel>? = null

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("FollowedAuthorsModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FollowedAuthorsModel {
        reader.beginObject()

        var list: List<AuthorModel>? = null

        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for list throws rather than becoming an empty list; only an
                    // absent key yields the default.
                    list = listOfAuthorModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "list",
                        "list",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an object containing list gives mask 0xfffffffe and takes the direct path,
        // while {} keeps -1 and goes through the reflective constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            FollowedAuthorsModel(
                list = list as List<AuthorModel>
            )
        } else {
            val localConstructor: Constructor<FollowedAuthorsModel> =
                this.lastConstructor ?: FollowedAuthorsModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.lastConstructor = it }
            localConstructor.newInstance(
                list,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FollowedAuthorsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfAuthorModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
