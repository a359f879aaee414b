/*
 * Converts JSON objects to and from BookTopicListModel with Moshi: a nullable topic object is read
 * under topic_info and a list of TopicBookModel under book_list. fromJson tracks in a two-bit mask
 * which keys appeared. It calls the primary constructor only when both did; otherwise a cached
 * reflective defaults constructor applies the model's own defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookTopicListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookTopicListModel>() {

    @Volatile
    private var constructorRef: Constructor<BookTopicListModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("topic_info", "book_list")

    private val nullableBookTopicModelAdapter: JsonAdapter<BookTopicModel?> = moshi.adapter(
        BookTopicModel::class.java,
        emptySet(), "bookSelection"
    )

    /**
     * The list type is built with Types.newParameterizedType because a generic
     * List<TopicBookModel> cannot be named by a plain class literal.
     */
    private val listOfTopicBookModelAdapter =
        moshi.adapter<List<TopicBookModel>>(
            Types.newParameterizedType(
                MutableList::class.java,
                TopicBookModel::class.java
            ), emptySet(), "bookList"
        )

    override fun fromJson(reader: JsonReader): BookTopicListModel {
        var bookSelection: BookTopicModel? = null
        var bookList: List<TopicBookModel>? = null
        reader.beginObject()
        // A set bit marks a parameter that was not read and takes its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike book_list, an explicit null here is accepted and stored, and it still
                    // clears bit 0, which gives the same null as the default.
                    bookSelection = nullableBookTopicModelAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // A null list fails with an error naming bookList and book_list, while an
                    // absent key yields the model's empty-list default instead.
                    bookList = listOfTopicBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookList", "book_list", reader
                    )
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both parameters were read, so the primary constructor can be used
        return if (mask == 0xfffffffc.toInt()) {
            BookTopicListModel(bookSelection, bookList as List<TopicBookModel>)
        } else {
            val localConstructor: Constructor<BookTopicListModel> = this.constructorRef
                ?: BookTopicListModel::class.java.getDeclaredConstructor(
                    BookTopicModel::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // If only book_list appears, mask is 0xFFFFFFFD: bit 0 stays set, so bookSelection
            // takes its default null and bookList is used as read.
            localConstructor.newInstance(
                bookSelection, bookList,
                mask, null
            )
        }!!
    }

    /**
     * Both keys are written every time, so topic_info is emitted even when bookSelection is null.
     */
    override fun toJson(writer: JsonWriter, value: BookTopicListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic_info")
        nullableBookTopicModelAdapter.toJson(writer, value.bookSelection)
        writer.name("book_list")
        listOfTopicBookModelAdapter.toJson(writer, value.bookList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookTopicListModel)"
}
