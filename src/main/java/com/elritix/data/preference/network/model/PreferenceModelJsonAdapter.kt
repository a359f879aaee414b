/*
 * Reads and writes PreferenceModel, whose only key is list; each element is handled by whatever
 * adapter Moshi resolves for BookLabelModel. A present list key leads to the plain constructor,
 * while a missing one goes through the Kotlin defaults constructor, which supplies the empty list.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

internal class PreferenceModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferenceModel>() {

    @Volatile
    private var constructorRef: Constructor<PreferenceModel>? = null

    private val options = JsonReader.Options.of("list")

    /**
     * The type is built as List<BookLabelModel>, so Moshi picks a collection adapter that runs the
     * BookLabelModel adapter on each element.
     */
    private val listOfBookLabelModelAdapter = moshi.adapter<List<BookLabelModel>>(
            Types.newParameterizedType(List::class.java, BookLabelModel::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): PreferenceModel {
        reader.beginObject()
        var list: List<BookLabelModel>? = null
        // A bit still set marks a parameter that was not read and takes its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for list throws; an empty array gives an empty list and still
                    // counts as read.
                    list = listOfBookLabelModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "list", "list", reader)
                    mask = mask and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is used, so -1 with that bit cleared is -2; an object with no list key keeps
        // the mask at -1.
        if (mask == -2) {
            // All parameters were read, call the constructor directly
            return PreferenceModel(
                    list = list as List<BookLabelModel>
            )
        } else {
            // Call the synthetic defaults constructor reflectively
            val localConstructor: Constructor<PreferenceModel> = this.constructorRef
                    ?: PreferenceModel::class.java.getDeclaredConstructor(
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // On this path list is still null, but bit 0 of the mask is set, so the constructor
            // substitutes the declared empty list.
            return localConstructor.newInstance(
                    list,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PreferenceModel?) {
        // Null input throws; nullSafe is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfBookLabelModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PreferenceModel)"
    }
}
