/*
 * Reads and writes BookListModel as a JSON object with book_cover, book_id, book_name and
 * section_id. fromJson clears a mask bit for each of the three defaulted keys it reads. It builds
 * the model directly when all three arrived and through the cached synthetic defaults constructor
 * otherwise. In both branches a missing book_cover throws. toJson writes all four keys in a fixed
 * order and reuses one int adapter for both id fields.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookListModel>() {

    private val options = JsonReader.Options.of(
        "book_cover",
        "book_id",
        "book_name",
        "section_id"
    )

    private val coverModelAdapter = moshi.adapter<CoverModel>(CoverModel::class.java, emptySet(), "cover")

    /**
     * This adapter is shared by book_id and section_id.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "bookId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "bookName")

    @Volatile
    private var constructorRef: Constructor<BookListModel>? = null

    override fun fromJson(reader: JsonReader): BookListModel {
        var cover: CoverModel? = null
        var bookId: Int? = 0
        var bookName: String? = null
        var sectionId: Int? = 0

        // Bit 0 belongs to cover, which has no default, so it is never cleared; bits 1 to 3 track
        // bookId, bookName and sectionId. For example, JSON with only book_cover and book_id gives
        // -1 & ~0x02 = 0xfffffffd, so bookName and sectionId take their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No mask bit is cleared for cover; its presence is checked only by the null test
                // when the model is built.
                0 -> cover = coverModelAdapter.fromJson(reader) ?: throw unexpectedNull("cover", "book_cover", reader)
                1 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookName", "book_name", reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff1 keeps bit 0 set and clears bits 1 to 3, which means all three
        // defaulted keys were read.
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BookListModel(
                cover = cover ?: throw missingProperty("cover", "book_cover", reader),
                bookId = bookId!!,
                bookName = bookName as String,
                sectionId = sectionId!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BookListModel> = this.constructorRef ?:
                BookListModel::class.java.getDeclaredConstructor(CoverModel::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The mask is passed after the four values, with null in the DefaultConstructorMarker
            // slot, matching the parameter list looked up above.
            localConstructor.newInstance(cover ?: throw missingProperty("cover", "book_cover", reader),
                bookId,
                bookName,
                sectionId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BookListModel?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("book_cover")
        coverModelAdapter.toJson(writer, value.cover)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookListModel)"
}
