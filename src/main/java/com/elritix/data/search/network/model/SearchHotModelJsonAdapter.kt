/*
 * Reads and writes SearchHotModel as a JSON object with one key, words, using a Moshi adapter for
 * a list of strings. fromJson clears a mask bit when it reads words. If the key never appears,
 * fromJson calls the Kotlin default-arguments constructor through reflection, so words falls back
 * to its empty-list default. That constructor is cached in constructorRef.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class SearchHotModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("words")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
                newParameterizedType(
                        List::class.java,
                        String::class.java
                )
                ,
                emptySet(),
                "words"
        )
    /**
     * Filled in by the first object that lacks words, and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<SearchHotModel>? = null
    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("SearchHotModel").append(')')
        }
    }
    override fun fromJson(reader: JsonReader): SearchHotModel {
        var words: List<String>? = null
        // Bit 0 stays set until words is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                    options
            )) {
                0 -> {
                    words = listOfStringAdapter.fromJson(reader)
                    // An explicit JSON null for words throws instead of falling back to the
                    // default.
                    if (words == null) {
                        throw unexpectedNull(
                                "words", "words", reader
                        )
                    }
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves mask at -1, which differs from 0xfffffffe, so the reflective path
        // runs with words null and bit 0 set, and the result gets an empty list.
        return if (mask == 0xfffffffe.toInt()) {
            SearchHotModel(
                    words = words!!,
            )
        } else {
            val localConstructor: Constructor<SearchHotModel> = this.constructorRef ?:
                    SearchHotModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    words,
                    mask,
                    null
            )
        }
    }
    override fun toJson(
            writer: JsonWriter,
            value: SearchHotModel?
    ) {
        // Null values throw; wrap the adapter with nullSafe() to emit JSON null.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("words")
        listOfStringAdapter.toJson(writer, value.words)
        writer.endObject()
    }
}
