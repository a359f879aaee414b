/*
 * Converts bookshelf sync entries between JSON and model objects with Moshi. Reading always yields
 * a BookShelfSyncFolderModel: keys are matched by index against options, unknown keys are skipped,
 * and the collected values plus a bitmask of the keys read go to the folder's synthetic default
 * constructor. That constructor is looked up once by reflection and cached in constructorRef.
 * Writing accepts either a BookShelfSyncBookModel or a folder and picks the key set by runtime
 * type, which is why the adapter is typed as Any.
 */
package com.elritix.data.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.elritix.data.network.request.BookShelfSyncBookModel
import com.elritix.data.network.request.BookShelfSyncFolderModel
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class RequestBookShelfListModelJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * exact key order, and a new key needs a new branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("tid", "order", "order_file", "top", "items")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tid")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "order")

    /**
     * Shared for reading order_file and top, and for writing a book's tid and top.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "orderFile")

    /**
     * Decodes a folder's items and encodes them back. A null items value fails the read instead of
     * falling back to a default.
     */
    private val mutableListOfBookShelfSyncBookModelAdapter: JsonAdapter<MutableList<BookShelfSyncBookModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                BookShelfSyncBookModel::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * Filled on the first fromJson call and reused after that. Concurrent first calls may each do
     * the lookup, and they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookShelfSyncFolderModel>? = null

    /**
     * This method always builds through the synthetic default constructor, even when every key is
     * present. mask0 starts with all bits set, and each folder property that is read clears its
     * own bit. Any bit still set makes the constructor use that property's default. Example: with
     * only "tid" and "items" present, mask0 = ~0x9, so order and top take their defaults and the
     * placeholder locals are ignored.
     */
    override fun fromJson(reader: JsonReader): Any {
        var mask0 = -1
        var id: String? = null
        var order = 0f
        var orderFile: Int? = 0
        var top = 0
        var items: MutableList<BookShelfSyncBookModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any key not in options, and that key is skipped together with its
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("tid", "tid", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    order = floatAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("order", "order", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // A folder has no order_file of its own: the value is read and dropped.
                    orderFile = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("orderFile", "order_file", reader)
                }
                3 -> {
                    top = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("top", "top", reader)
                    // top clears 0x4 and items clears 0x8 because the bits follow the
                    // constructor's parameter positions (tid, order, top, items), not the JSON key
                    // order. order_file is key index 2 but has no bit.
                    mask0 = mask0 and 0x4.inv()
                }
                4 -> {
                    items = mutableListOfBookShelfSyncBookModelAdapter.fromJson(
                        reader,
                    ) ?: throw JsonUtil.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the folder's declared parameters, then the int mask,
        // then the marker class. The types listed must match the declared order exactly, or the
        // lookup fails.
        val localConstructor: Constructor<BookShelfSyncFolderModel> = this.constructorRef
            ?: BookShelfSyncFolderModel::class.java.getDeclaredConstructor(
                String::class.java,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments follow the lookup order: top fills the third slot, followed by the mask and
        // then null for the marker.
        return localConstructor.newInstance(
            id,
            order,
            top,
            items,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes either a single book entry or a folder together with its items.
        if (value is BookShelfSyncBookModel) {
            // Book objects are only written here, since fromJson never returns one.
            writer.beginObject()
            writer.name("tid")
            // A book's tid is written as a number, whereas a folder's tid below is written as a
            // string.
            intAdapter.toJson(writer, value.tid)
            writer.name("order")
            floatAdapter.toJson(writer, value.order)
            writer.name("order_file")
            floatAdapter.toJson(writer, value.orderFile)
            writer.name("top")
            intAdapter.toJson(writer, value.top)
            writer.endObject()
        } else {
            // Any value that is neither model fails this cast with a ClassCastException.
            value as BookShelfSyncFolderModel
            writer.beginObject()
            writer.name("tid")
            stringAdapter.toJson(writer, value.tid)
            writer.name("order")
            floatAdapter.toJson(writer, value.order)
            writer.name("top")
            intAdapter.toJson(writer, value.top)
            writer.name("items")
            mutableListOfBookShelfSyncBookModelAdapter.toJson(writer, value.items)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookShelfSyncFolderModel)"
}
