/*
 * Reads and writes BookShelfSyncFolderModel as a JSON object keyed tid, order, top and items.
 * fromJson accepts keys in any order and clears one mask bit per key found. It then calls the
 * plain constructor when all four keys appeared, or otherwise the Kotlin default-argument
 * constructor, so class defaults fill the missing keys. toJson always writes all four keys in one
 * fixed order, and the member adapters come from the Moshi instance once, at construction.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class BookShelfSyncFolderModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookShelfSyncFolderModel>() {

    /**
     * Unknown keys are skipped, a repeated key keeps its last value, and a JSON null for any of
     * the four keys throws the error from unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): BookShelfSyncFolderModel {
        var tid: String? = null
        // 0f and 0 are placeholders: if the key never appears its bit stays set and the defaults
        // constructor ignores the value passed.
        var order: Float? = 0f
        var top: Int? = 0
        var items: MutableList<BookShelfSyncBookModel>? = null
        // Bit n is cleared once the n-th field has been read
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tid = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("tid", "tid", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    order = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("order", "order", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    top = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("top", "top", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    items = mutableListOfBookShelfSyncBookModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("items", "items", reader)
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
            return BookShelfSyncFolderModel(
                tid = tid as String,
                order = order!!,
                top = top!!,
                items = items as MutableList<BookShelfSyncBookModel>
            )
        } else {
            // Found by reflection on first use and kept in constructorRef; the types must match
            // the JVM signature, with the list as java.util.List, or the lookup throws.
            val localConstructor: Constructor<BookShelfSyncFolderModel> = this.constructorRef
                ?: BookShelfSyncFolderModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: only tid and items present gives mask -1 and ~1 and ~8 = -10, so bits 1 and
            // 2 stay set and order and top take 0f and 0; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(tid, order, top, items, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BookShelfSyncFolderModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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

    override fun toString(): String = "GeneratedJsonAdapter(BookShelfSyncFolderModel)"

    /**
     * Volatile so other threads see a cached constructor; a race only repeats the lookup and
     * stores an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<BookShelfSyncFolderModel>? = null
    /**
     * Positions 0 to 3 are the branch numbers in fromJson, so this order must match the when
     * branches.
     */
    private val options = JsonReader.Options.of("tid", "order", "top", "items")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tid")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "order")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "top")
    private val mutableListOfBookShelfSyncBookModelAdapter: JsonAdapter<MutableList<BookShelfSyncBookModel>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, BookShelfSyncBookModel::class.java),
            emptySet(),
            "items"
        )
}
