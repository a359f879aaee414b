/*
 * Converts SearchHotBookModel to and from a JSON object with the keys pos_id, title and books, and
 * hands each value to an adapter obtained from the Moshi instance. fromJson records in a bit mask
 * which keys it has seen. When all three keys appear, it calls the primary constructor. Otherwise
 * it calls the Kotlin default-arguments constructor through reflection and caches that constructor
 * in constructorRef. toJson writes the same three keys in a fixed order.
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

class SearchHotBookModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchHotBookModel>() {
    /**
     * The position of each name here is the case number in fromJson: 0 is pos_id, 1 is title and 2
     * is books.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pos_id", "title", "books")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(), "posId"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val listOfSearchBookModelAdapter: JsonAdapter<List<SearchBookModel>> =
        moshi.adapter(
            newParameterizedType(
                List::class.java,
                SearchBookModel::class.java
            ), emptySet(), "books"
        )
    @Volatile
    private var constructorRef:
            Constructor<SearchHotBookModel>? = null
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("SearchHotBookModel").append(')')
        }

    override fun fromJson(reader: JsonReader): SearchHotBookModel {
        var posId: Int? = 0
        var title: String? = null
        var books: List<SearchBookModel>? = null
        // All bits start set, and bits 0, 1 and 2 are cleared when pos_id, title and books are
        // read. If a key repeats, it is read again and the last value wins.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    posId = intAdapter.fromJson(reader)
                    if (posId == null) {
                        throw unexpectedNull("posId", "pos_id", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    books = listOfSearchBookModelAdapter.fromJson(reader)
                    if (books == null) {
                        throw unexpectedNull("books", "books", reader)
                    }
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only title gives -1 and 2.inv() = 0xfffffffd, which is not
        // 0xfffffff8, so the reflective branch runs with bits 0 and 2 still set.
        return if (mask == 0xfffffff8.toInt()) {
            SearchHotBookModel(posId!!, title!!, books!!)
        } else {
            val localConstructor: Constructor<SearchHotBookModel> =
                this.constructorRef ?: SearchHotBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null is the marker argument. Where a parameter declares a default and
            // its bit is still set, the default replaces the 0 or null passed here.
            localConstructor.newInstance(posId, title, books, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchHotBookModel?) {
        // A null value throws IllegalArgumentException; wrap the adapter with nullSafe() to write
        // JSON null instead.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("pos_id")
        intAdapter.toJson(writer, value.posId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("books")
        listOfSearchBookModelAdapter.toJson(writer, value.books)
        writer.endObject()
    }
}
