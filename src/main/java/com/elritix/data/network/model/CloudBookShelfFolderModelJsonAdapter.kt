/*
 * Converts CloudBookShelfFolderModel to and from a JSON object with five keys, using one string
 * adapter for tid and name and separate float, int and list adapters for the rest. fromJson
 * matches keys by index against options, skips unknown ones, rejects JSON null for any known key,
 * and clears one mask bit for each key it reads. A complete object goes through the primary
 * constructor. A partial one goes through the reflective default-argument constructor, which is
 * looked up once and kept in constructorRef. toJson writes all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CloudBookShelfFolderModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CloudBookShelfFolderModel>() {
    /**
     * The order of these names fixes the indices 0 to 4 used in fromJson and the bit each field
     * clears, from 0x1 for tid to 0x10 for items.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("tid", "name", "order", "top", "items")
    /**
     * A single String adapter serves both tid and folderName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tid")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "order")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "top")
    private val listOfCloudBookShelfModelAdapter =
        moshi.adapter<List<CloudBookShelfModel>>(Types.newParameterizedType(List::class.java,
            CloudBookShelfModel::class.java), emptySet(), "books")

    @Volatile
    private var constructorRef: Constructor<CloudBookShelfFolderModel>? = null
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CloudBookShelfFolderModel {
        var mask0 = -1
        var tid: String? = null
        var folderName: String? = null
        // order and top start at 0f and 0 rather than null because the reflective call unboxes
        // them into primitive float and int parameters. The String and List locals may stay null,
        // since their slots are filled from defaults while their mask bits are set.
        var `order`: Float? = 0f
        var top: Int? = 0
        var books: List<CloudBookShelfModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tid", "tid",
                        reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    folderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("folderName",
                        "name", reader)

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    `order` = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                        "order", reader)

                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    top = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // Each list element is decoded by the CloudBookShelfModel adapter obtained
                    // from Moshi.
                    books = listOfCloudBookShelfModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("books",
                        "items", reader)

                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read, so the primary constructor can be called directly.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            return CloudBookShelfFolderModel(
                tid = tid as String,
                folderName = folderName as String,
                order = `order`!!,
                top = top!!,
                books = books as List<CloudBookShelfModel>
            )
        }
        // Example: {"tid":"a","name":"b"} clears 0x1 and 0x2, giving 0xFFFFFFFC. Bits 0x4, 0x8 and
        // 0x10 remain set, so the constructor below uses the defaults 0f, 0 and emptyList() for
        // order, top and books and ignores the placeholders passed for them.
        @Suppress("UNCHECKED_CAST")
        var localConstructor: Constructor<CloudBookShelfFolderModel>? = constructorRef
        if (localConstructor == null) {
            // The parameter types must match the synthetic constructor exactly: the five property
            // types in declaration order, then the int mask, then the marker class.
            localConstructor = CloudBookShelfFolderModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The trailing null fills the marker parameter, and only the mask decides which arguments
        // are replaced by defaults.
        return localConstructor!!.newInstance(
            tid,
            folderName,
            `order`,
            top,
            books,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CloudBookShelfFolderModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order with their JSON names, so name and items appear in
        // place of folderName and books.
        writer.beginObject()
        writer.name("tid")
        stringAdapter.toJson(writer, value_.tid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.folderName)
        writer.name("order")
        floatAdapter.toJson(writer, value_.order)
        writer.name("top")
        intAdapter.toJson(writer, value_.top)
        writer.name("items")
        listOfCloudBookShelfModelAdapter.toJson(writer, value_.books)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("CloudBookShelfFolderModel").append(')')
        }
}
