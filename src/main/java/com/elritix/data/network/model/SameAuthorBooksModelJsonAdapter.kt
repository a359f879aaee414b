/*
 * Reads and writes SameAuthorBooksModel as JSON with Moshi. fromJson passes author, books,
 * books_total and app_link to per-type adapters and clears a mask bit for each defaulted property
 * it sees. Only after the closing brace does it check that author arrived. The mask then selects
 * the primary constructor or the reflective defaults constructor, which is cached in
 * constructorRef across calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class SameAuthorBooksModelJsonAdapter(moshi: Moshi) : JsonAdapter<SameAuthorBooksModel>() {

    /**
     * Index n here matches mask bit value 1 shl n in fromJson. Author, at index 0, never clears
     * its bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "author", "books", "books_total", "app_link")

    private val authorModelAdapter: JsonAdapter<AuthorModel> = moshi.adapter(AuthorModel::class.java,
        emptySet(), "author")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java),
            emptySet(), "books")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "total")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<SameAuthorBooksModel>? = null

    override fun fromJson(reader: JsonReader): SameAuthorBooksModel {
        var author: AuthorModel? = null
        var books: List<BookModel>? = null
        var total: Int? = 0
        var link: String? = null
        // Each bit is cleared once its defaulted property has been read; the author has no default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The mask does not change here: author has no default, so its presence is checked
                // by the null test after reading, not through the mask.
                0 -> author = authorModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("author", "author", reader)
                1 -> {
                    books = listOfBookModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("books", "books", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    total = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("total", "books_total", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    link = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("link", "app_link", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 2, 4 and 8 from -1 gives -15. Bit 1 stays set because author never clears
        // it. A body missing only app_link gives -7 and takes the other branch.
        if (mask == -15) {
            // Every defaulted property was present, so the primary constructor is used.
            return SameAuthorBooksModel(
                author = author ?: throw JsonUtil.missingProperty("author", "author", reader),
                books = books as List<BookModel>,
                total = total as Int,
                link = link as String
            )
        } else {
            // The parameter list mirrors the primary constructor (AuthorModel, List, int, String),
            // followed by the Int mask and the marker class.
            val localConstructor: Constructor<SameAuthorBooksModel> = this.constructorRef
                ?: SameAuthorBooksModel::class.java.getDeclaredConstructor(
                    AuthorModel::class.java, List::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Author is checked before the reflective call. A body without author therefore throws
            // missingProperty in either branch instead of reaching the constructor with null.
            return localConstructor.newInstance(
                author ?: throw JsonUtil.missingProperty("author", "author", reader),
                books,
                total,
                link,
                mask,
                null
            )
        }
    }

    /**
     * All four names are always written, so defaulted values appear in the output rather than
     * being left out. A null model throws.
     */
    override fun toJson(writer: JsonWriter, booksByAuthorModel: SameAuthorBooksModel?) {
        if (booksByAuthorModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        authorModelAdapter.toJson(writer, booksByAuthorModel.author)
        writer.name("books")
        listOfBookModelAdapter.toJson(writer, booksByAuthorModel.books)
        writer.name("books_total")
        intAdapter.toJson(writer, booksByAuthorModel.total)
        writer.name("app_link")
        stringAdapter.toJson(writer, booksByAuthorModel.link)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SameAuthorBooksModel)"
}
