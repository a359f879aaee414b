/*
 * Reads and writes BookShelfSyncListModel as a JSON object keyed is_first_push, hidden, mode and
 * list. Parsing tracks which keys are present in a four-bit mask. It picks the plain constructor
 * only when all four are present; otherwise the Kotlin default-argument constructor fills the
 * absent ones. Serialization writes every key in a fixed order, and the list elements go through
 * whatever adapter Moshi provides for BookShelfSyncModel.
 */
package com.elritix.data.network.request

import com.elritix.data.network.request.BookShelfSyncModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class BookShelfSyncListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookShelfSyncListModel>() {

    /**
     * Keys outside the four are skipped, and a JSON null for any of them throws, since none of the
     * properties is nullable.
     */
    override fun fromJson(reader: JsonReader): BookShelfSyncListModel {
        var isFirstPush: Boolean? = false
        var hidden: Int? = 0
        var mode: Int? = 0
        // list starts null; when the key is absent that null is passed to the defaults
        // constructor, which substitutes an empty list.
        var list: List<BookShelfSyncModel>? = null
        // Bit n is cleared once the n-th field has been read
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isFirstPush = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isFirstPush", "is_first_push", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    hidden = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hidden", "hidden", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    mode = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("mode", "mode", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    list = listOfBookShelfSyncModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("list", "list", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16: all four fields were present, so no default values are needed
        if (mask == -16) {
            return BookShelfSyncListModel(
                isFirstPush = isFirstPush!!,
                hidden = hidden!!,
                mode = mode!!,
                list = list as List<BookShelfSyncModel>
            )
        } else {
            // Parameter types mirror the JVM signature: primitive boolean and ints,
            // java.util.List, then the int mask and the marker class; the constructor is cached
            // after the first reflective lookup.
            val localConstructor: Constructor<BookShelfSyncListModel> = this.constructorRef
                ?: BookShelfSyncListModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: a body holding only mode 2 leaves mask -1 and ~4 = -5, so bits 0, 1 and 3
            // stay set and the result has isFirstPush false, hidden 0, mode 2 and an empty list.
            return localConstructor.newInstance(isFirstPush, hidden, mode, list, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BookShelfSyncListModel?) {
        // A null value is not written as JSON null; it throws instead, so nullable use needs the
        // nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("is_first_push")
        booleanAdapter.toJson(writer, value.isFirstPush)
        writer.name("hidden")
        intAdapter.toJson(writer, value.hidden)
        writer.name("mode")
        intAdapter.toJson(writer, value.mode)
        writer.name("list")
        listOfBookShelfSyncModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookShelfSyncListModel)"

    @Volatile
    private var constructorRef: Constructor<BookShelfSyncListModel>? = null
    /**
     * Index order here sets the branch numbers 0 to 3 in fromJson.
     */
    private val options = JsonReader.Options.of("is_first_push", "hidden", "mode", "list")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFirstPush")
    /**
     * One Int adapter, fetched once, reads and writes both hidden and mode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hidden")
    private val listOfBookShelfSyncModelAdapter: JsonAdapter<List<BookShelfSyncModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookShelfSyncModel::class.java),
            emptySet(),
            "list"
        )
}
