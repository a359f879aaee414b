/*
 * Maps a JSON object with author, books, books_total and app_link keys to SameAuthorBooksModel and
 * back. fromJson accepts the keys in any order and tracks in a bitmask which defaulted properties
 * arrived. author has no default and no bit, so if it is absent both construction paths throw.
 * When all three defaulted keys are present, the primary constructor is used. Otherwise a
 * reflected defaults constructor, cached after its first lookup, receives the mask and fills the
 * gaps. toJson writes all four keys in a fixed order.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor
import com.elritix.data.network.model.AuthorModel
import com.elritix.data.network.model.BookModel

class SameAuthorBooksModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SameAuthorBooksModel>() {
    @Volatile
    private var constructorRef: Constructor<SameAuthorBooksModel>? = null

    /**
     * selectName returns the index here: 0 author, 1 books, 2 books_total, 3 app_link; each
     * defaulted key clears the mask bit that matches its constructor parameter position.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("author", "books", "books_total", "app_link")

    private val authorModelAdapter: JsonAdapter<AuthorModel> = moshi.adapter(
            AuthorModel::class.java,
            emptySet(), "author")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            BookModel::class.java
                    ),
                    emptySet(), "books")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(), "total")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "link")

    override fun fromJson(reader: JsonReader): SameAuthorBooksModel {
        var author: AuthorModel? = null
        var books: List<BookModel>? = null
        // Starts at 0 rather than null because the reflected constructor takes a primitive int,
        // and reflection cannot unbox null into it when books_total is missing.
        var total: Int? = 0
        var link: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No mask bit is cleared here because author has no default value.
                0 -> author = authorModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "author", "author", reader)
                1 -> {
                    books = listOfBookModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "books", "books", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    total = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "total", "books_total", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    link = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "link", "app_link", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Keys not listed in options are consumed whole, so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xfffffff1.toInt()) {
            SameAuthorBooksModel(
                    author = author ?: throw JsonUtil.missingProperty(
                            "author", "author", reader),
                    books = books as List<BookModel>,
                    total = total as Int,
                    link = link as String
            )
        } else {
            // Some properties are missing: use the synthetic constructor that applies defaults
            val localConstructor = this.constructorRef
                    ?: SameAuthorBooksModel::class.java.getDeclaredConstructor(
                            AuthorModel::class.java,
                            MutableList::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    )
                            .also {
                                this.constructorRef = it
                            }
            // Example: JSON without books_total leaves the mask at 0xfffffff5, so bit 2 stays set
            // and total takes the default 0, while books and link keep their parsed values; the
            // final null fills the marker parameter.
            localConstructor.newInstance(
                    author ?: throw JsonUtil.missingProperty("author", "author", reader),
                    books,
                    total,
                    link,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SameAuthorBooksModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        authorModelAdapter.toJson(writer, value_.author)
        writer.name("books")
        listOfBookModelAdapter.toJson(writer, value_.books)
        writer.name("books_total")
        // total is written even when it equals the default 0, so the output always carries all
        // four keys.
        intAdapter.toJson(writer, value_.total)
        writer.name("app_link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SameAuthorBooksModel)"
    }
}
